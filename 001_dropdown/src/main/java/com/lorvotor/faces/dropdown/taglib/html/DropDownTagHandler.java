/*
 * Copies the attributes of a drop-down tag onto a newly created HtmlDropDown as Facelets builds
 * the component tree. Each attribute is looked up once, into a TagAttribute field, when the
 * handler is constructed. onComponentCreated then walks those fields in a fixed order and skips
 * any the tag left out. Attributes written as value expressions are stored on the component as
 * deferred expressions under the property name. Plain literals are converted from text to String,
 * Boolean or int and set directly, and other dynamic attributes are evaluated against the
 * FaceletContext at creation time. The converter, dataSource and listener attributes follow their
 * own rules, described where they are handled.
 */
package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDown;
import com.lorvotor.faces.dropdown.event.DataBoundEvent;
import com.lorvotor.faces.dropdown.event.ItemAddedEvent;
import com.lorvotor.faces.dropdown.event.ItemInsertedEvent;
import com.lorvotor.faces.dropdown.event.ItemRemovedEvent;
import com.lorvotor.faces.dropdown.event.ItemsRequestedEvent;
import com.lorvotor.faces.dropdown.event.SelectionChangedEvent;
import com.lorvotor.faces.dropdown.event.ValueChangedEvent;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;
import javax.faces.convert.Converter;
import javax.faces.model.DataModel;

/** 
 * {@link ComponentHandler} for {@link com.lorvotor.faces.dropdown.component.html.HtmlDropDown HtmlDropDown}.
 */
public class DropDownTagHandler extends ComponentHandler {

	/**
	 * Each field holds the tag's attribute of the same name, fetched by getAttribute. Java runs
	 * field initializers after the super(config) call returns, so the tag is already in place when
	 * these lookups happen. A field is null when the tag omits that attribute, and each block in
	 * onComponentCreated checks for null before touching it.
	 */
	private TagAttribute textField = getAttribute("textField");
	private TagAttribute valueField = getAttribute("valueField");
	private TagAttribute autoPostBack = getAttribute("autoPostBack");
	private TagAttribute autoFilterSortOrder = getAttribute("autoFilterSortOrder");
	private TagAttribute displayMode = getAttribute("displayMode");
	private TagAttribute currentValue = getAttribute("currentValue");
	private TagAttribute valueListMaxHeight = getAttribute("valueListMaxHeight");
	private TagAttribute offsetX = getAttribute("offsetX");
	private TagAttribute offsetY = getAttribute("offsetY");
	private TagAttribute enablePaging = getAttribute("enablePaging");
	private TagAttribute pageSize = getAttribute("pageSize");
	private TagAttribute enableMultipleSelection = getAttribute("enableMultipleSelection");
	private TagAttribute closeDropDownOnSelect = getAttribute("closeDropDownOnSelect");
	private TagAttribute multiSelectValueDelimiter = getAttribute("multiSelectValueDelimiter");
	private TagAttribute persistCustomValues = getAttribute("persistCustomValues");
	private TagAttribute valueDisplayType = getAttribute("valueDisplayType");
	private TagAttribute enableCustomValueSelection = getAttribute("enableCustomValueSelection");
	private TagAttribute enableAutoFiltering = getAttribute("enableAutoFiltering");
	private TagAttribute autoFilterResultSize = getAttribute("autoFilterResultSize");
	private TagAttribute autoFilterQueryType = getAttribute("autoFilterQueryType");
	private TagAttribute enableAutoCompleteFirstMatch = getAttribute("enableAutoCompleteFirstMatch");
	private TagAttribute enableLoadOnDemand = getAttribute("enableLoadOnDemand");
	private TagAttribute dropDownAnimationDuration = getAttribute("dropDownAnimationDuration");
	private TagAttribute dropDownOrientation = getAttribute("dropDownOrientation");
	private TagAttribute dropDownContainerWidth = getAttribute("dropDownContainerWidth");
	private TagAttribute dropDownContainerHeight = getAttribute("dropDownContainerHeight");
	private TagAttribute enableClientFilteringOnly = getAttribute("enableClientFilteringOnly");
	private TagAttribute style = getAttribute("style");
	private TagAttribute validator = getAttribute("validator");
	private TagAttribute converter = getAttribute("converter");
	private TagAttribute required = getAttribute("required");
	private TagAttribute dataSource = getAttribute("dataSource");
	private TagAttribute dataBoundListener = getAttribute("dataBoundListener");
	private TagAttribute itemsRequestedListener = getAttribute("itemsRequestedListener");
	private TagAttribute selectionChangedListener = getAttribute("selectionChangedListener");
	private TagAttribute valueChangedListener = getAttribute("valueChangedListener");
	private TagAttribute itemAddedListener = getAttribute("itemAddedListener");
	private TagAttribute itemRemovedListener = getAttribute("itemRemovedListener");
	private TagAttribute itemInsertedListener = getAttribute("itemInsertedListener");
	
	
	/**
	 * Only passes the config to ComponentHandler; the attribute fields above are filled from the
	 * tag it carries as soon as this super call completes.
	 */
	public DropDownTagHandler(ComponentConfig config) {
	    super(config);
	}

    /**
     * <p>Set properties on the HtmlDropDown component.</p>
     * @param ctx FaceletContext
     * @param c UIComponent being created
     * @param parent UIComponent which is the parent component
     * @see com.sun.facelets.tag.jsf.ComponentHandler#onComponentCreated(com.sun.facelets.FaceletContext, javax.faces.component.UIComponent, javax.faces.component.UIComponent)
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
    	
		// The cast assumes the tag is configured to create an HtmlDropDown; any other component
		// type throws ClassCastException here, before a single attribute is applied.
		HtmlDropDown targetComponent = (HtmlDropDown)c;

		// Every attribute block follows the same three-way shape. Text that UnifiedComponentTag
		// recognizes as a value expression is not evaluated; it is stored on the component under
		// the property name for the component to resolve. Literal text goes straight to the
		// setter. Any remaining dynamic text is evaluated once, now, via getObject(ctx), so its
		// result is fixed at creation time.
		if (this.valueDisplayType != null) {
		    if (UnifiedComponentTag.isValueExpression(this.valueDisplayType.getValue()))
			targetComponent.setUnifiedValueExpression("valueDisplayType",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.valueDisplayType.getValue()));
		    else if (this.valueDisplayType.isLiteral()) {
			targetComponent.setValueDisplayType( this.valueDisplayType.getValue() );
		    } else {
			// An evaluated String is used as is. Otherwise the attribute is evaluated a second
			// time and cast: null reaches the setter as null, and any other type throws
			// ClassCastException.
			Object o =  this.valueDisplayType.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setValueDisplayType((String)o);
			} else 
			targetComponent.setValueDisplayType( (String)this.valueDisplayType.getObject(ctx) );
		    }	        
		}
	        
		if (this.dropDownOrientation != null) {
	            if (UnifiedComponentTag.isValueExpression(this.dropDownOrientation.getValue()))
	        	targetComponent.setUnifiedValueExpression("dropDownOrientation",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.dropDownOrientation.getValue()));
		    else if (this.dropDownOrientation.isLiteral()) {
			targetComponent.setDropDownOrientation( this.dropDownOrientation.getValue() );
		    } else {
			Object o =  this.dropDownOrientation.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setDropDownOrientation((String)o);
			} else 
			targetComponent.setDropDownOrientation( (String)this.dropDownOrientation.getObject(ctx) );
		    }
		}
	        
		// String-typed attributes such as this one are passed through without checking against any
		// set of allowed values; whatever text the tag holds reaches the setter.
		if (this.autoFilterSortOrder != null) {
	            if (UnifiedComponentTag.isValueExpression(this.autoFilterSortOrder.getValue()))
	        	targetComponent.setUnifiedValueExpression("autoFilterSortOrder",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.autoFilterSortOrder.getValue()));
		    else if (this.autoFilterSortOrder.isLiteral()) {
			targetComponent.setAutoFilterSortOrder( this.autoFilterSortOrder.getValue() );
		    } else {
			Object o =  this.autoFilterSortOrder.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setAutoFilterSortOrder((String)o);
			} else 
			targetComponent.setAutoFilterSortOrder( (String)this.autoFilterSortOrder.getObject(ctx) );
		    }
		}		
	        
		// Boolean literals go through Boolean.valueOf, which yields true only for "true" in any
		// letter case. So required="TRUE" gives true, while "yes" or "1" quietly give false rather
		// than failing.
		if (this.required != null) {
	            if (UnifiedComponentTag.isValueExpression(this.required.getValue()))
	        	targetComponent.setUnifiedValueExpression("required",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.required.getValue()));
		    else if (this.required.isLiteral()) {
			targetComponent.setRequired( Boolean.valueOf(this.required.getValue()) );
		    } else {
			// An evaluated Boolean is used directly. Anything else is evaluated again and cast to
			// String, so a null result becomes false through Boolean.valueOf, and a result that is
			// neither String nor Boolean throws ClassCastException.
			Object o =  this.required.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setRequired((Boolean)o);
			} else 
			targetComponent.setRequired( Boolean.valueOf( (String)this.required.getObject(ctx) ));
		    }
		}

		if (this.closeDropDownOnSelect != null) {
	            if (UnifiedComponentTag.isValueExpression(this.closeDropDownOnSelect.getValue()))
	        	targetComponent.setUnifiedValueExpression("closeDropDownOnSelect",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.closeDropDownOnSelect.getValue()));
		    else if (this.closeDropDownOnSelect.isLiteral()) {
		    	targetComponent.setCloseDropDownOnSelect( Boolean.valueOf(this.closeDropDownOnSelect.getValue()) );
		    } else {
			Object o =  this.closeDropDownOnSelect.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setCloseDropDownOnSelect((Boolean)o);
			} else 
				targetComponent.setCloseDropDownOnSelect( Boolean.valueOf( (String)this.closeDropDownOnSelect.getObject(ctx) ));
		    }
		}		
		
		if (this.persistCustomValues != null) {
	            if (UnifiedComponentTag.isValueExpression(this.persistCustomValues.getValue()))
	        	targetComponent.setUnifiedValueExpression("persistCustomValues",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.persistCustomValues.getValue()));
		    else if (this.persistCustomValues.isLiteral()) {
		    	targetComponent.setPersistCustomValues( Boolean.valueOf(this.persistCustomValues.getValue()) );
		    } else {
			Object o =  this.persistCustomValues.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setPersistCustomValues((Boolean)o);
			} else 
				targetComponent.setPersistCustomValues( Boolean.valueOf( (String)this.persistCustomValues.getObject(ctx) ));
		    }
		}
		
		if (this.autoFilterQueryType != null) {
	            if (UnifiedComponentTag.isValueExpression(this.autoFilterQueryType.getValue()))
	        	targetComponent.setUnifiedValueExpression("autoFilterQueryType",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.autoFilterQueryType.getValue()));
		    else if (this.autoFilterQueryType.isLiteral()) {
			targetComponent.setAutoFilterQueryType( this.autoFilterQueryType.getValue() );
		    } else {
			Object o =  this.autoFilterQueryType.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setAutoFilterQueryType((String)o);
			} else 
			targetComponent.setAutoFilterQueryType( (String)this.autoFilterQueryType.getObject(ctx) );
		    }
		}
		
		// The delimiter text is handed over untrimmed, so a value like ", " keeps its trailing
		// space as part of the delimiter.
		if (this.multiSelectValueDelimiter != null) {
	            if (UnifiedComponentTag.isValueExpression(this.multiSelectValueDelimiter.getValue()))
	        	targetComponent.setUnifiedValueExpression("multiSelectValueDelimiter",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.multiSelectValueDelimiter.getValue()));
		    else if (this.multiSelectValueDelimiter.isLiteral()) {
			targetComponent.setMultiSelectValueDelimiter( this.multiSelectValueDelimiter.getValue() );
		    } else {
			Object o =  this.multiSelectValueDelimiter.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setMultiSelectValueDelimiter((String)o);
			} else 
			targetComponent.setMultiSelectValueDelimiter( (String)this.multiSelectValueDelimiter.getObject(ctx) );
		    }
		}
		
		// textField and valueField take the same String path as the other text attributes; nothing
		// here checks them against the items of the data source.
		if (this.textField != null) {
	            if (UnifiedComponentTag.isValueExpression(this.textField.getValue()))
	        	targetComponent.setUnifiedValueExpression("textField",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.textField.getValue()));
		    else if (this.textField.isLiteral()) {
			targetComponent.setTextField( this.textField.getValue() );
		    } else {
			Object o =  this.textField.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setTextField((String)o);
			} else 
			targetComponent.setTextField( (String)this.textField.getObject(ctx) );
		    }
		}
		
		if (this.valueField != null) {
	            if (UnifiedComponentTag.isValueExpression(this.valueField.getValue()))
	        	targetComponent.setUnifiedValueExpression("valueField",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.valueField.getValue()));
		    else if (this.valueField.isLiteral()) {
			targetComponent.setValueField( this.valueField.getValue() );
		    } else {
			Object o =  this.valueField.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setValueField((String)o);
			} else
			targetComponent.setValueField( (String)this.valueField.getObject(ctx) );
		    }
		} 	 
		
		// Example of the Boolean rule: autoPostBack="false" gives false, and so does a misspelling
		// like "ture", since Boolean.valueOf treats any text other than "true" as false.
		if (this.autoPostBack != null) {
	            if (UnifiedComponentTag.isValueExpression(this.autoPostBack.getValue()))
	        	targetComponent.setUnifiedValueExpression("autoPostBack",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.autoPostBack.getValue()));
		    else if (this.autoPostBack.isLiteral()) {
			targetComponent.setAutoPostBack( Boolean.valueOf(this.autoPostBack.getValue()) );
		    } else {
			Object o =  this.autoPostBack.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setAutoPostBack((Boolean)o);
			} else
		    targetComponent.setAutoPostBack( Boolean.valueOf((String)this.autoPostBack.getObject(ctx)) );
		    }
		} 
		
		if (this.currentValue != null) {
	            if (UnifiedComponentTag.isValueExpression(this.currentValue.getValue()))
	        	targetComponent.setUnifiedValueExpression("currentValue",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.currentValue.getValue()));
		    else if (this.currentValue.isLiteral()) {
			targetComponent.setCurrentValue( this.currentValue.getValue() );
		    } else {
			Object o =  this.currentValue.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setCurrentValue((String)o);
			} else
			targetComponent.setCurrentValue( (String)this.currentValue.getObject(ctx) );
		    }
		}
		
		// Integer literals are parsed with Integer.parseInt. valueListMaxHeight="200" gives 200
		// and "-5" gives -5, while "200px", blank text or numbers outside int range throw
		// NumberFormatException. That exception leaves onComponentCreated, so none of the later
		// blocks run.
		if (this.valueListMaxHeight != null) {
	            if (UnifiedComponentTag.isValueExpression(this.valueListMaxHeight.getValue()))
	        	targetComponent.setUnifiedValueExpression("valueListMaxHeight",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.valueListMaxHeight.getValue()));
		    else if (this.valueListMaxHeight.isLiteral()) {
			targetComponent.setValueListMaxHeight( Integer.parseInt(this.valueListMaxHeight.getValue()) );
		    } else {
			// An evaluated Integer is passed directly. A Long or other Number is not matched and
			// falls to the String cast, which throws ClassCastException, and a null result makes
			// parseInt throw NumberFormatException.
			Object o =  this.valueListMaxHeight.getObject(ctx);
			if (o instanceof Integer) {
			    targetComponent.setValueListMaxHeight((Integer)o);
			} else
			targetComponent.setValueListMaxHeight( Integer.parseInt((String)this.valueListMaxHeight.getObject(ctx)) );
		    }
		} 
		
		// offsetX and offsetY accept negative literals, since parseInt handles a leading minus
		// sign; offsetX="-8" yields -8.
		if (this.offsetX != null) {
	            if (UnifiedComponentTag.isValueExpression(this.offsetX.getValue()))
	        	targetComponent.setUnifiedValueExpression("offsetX",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.offsetX.getValue()));
		    else if (this.offsetX.isLiteral()) {
			targetComponent.setOffsetX( Integer.parseInt(this.offsetX.getValue()) );
		    } else {
			Object o =  this.offsetX.getObject(ctx);
			if (o instanceof Integer) {
			    targetComponent.setOffsetX((Integer)o);
			} else
			targetComponent.setOffsetX( Integer.parseInt((String)this.offsetX.getObject(ctx)) );
		    }
		} 
		
		if (this.offsetY != null) {
	            if (UnifiedComponentTag.isValueExpression(this.offsetY.getValue()))
	        	targetComponent.setUnifiedValueExpression("offsetY",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.offsetY.getValue()));
		    else if (this.offsetY.isLiteral()) {
			targetComponent.setOffsetY( Integer.parseInt(this.offsetY.getValue()) );
		    } else {
			Object o =  this.offsetY.getObject(ctx);
			if (o instanceof Integer) {
			    targetComponent.setOffsetY((Integer)o);
			} else
			targetComponent.setOffsetY( Integer.parseInt((String)this.offsetY.getObject(ctx)) );
		    }
		}
		
		if (this.enablePaging != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enablePaging.getValue()))
	        	targetComponent.setUnifiedValueExpression("enablePaging",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enablePaging.getValue()));
		    else if (this.enablePaging.isLiteral()) {
			targetComponent.setEnablePaging( Boolean.valueOf(this.enablePaging.getValue()) );
		    } else {
			Object o =  this.enablePaging.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnablePaging((Boolean)o);
			} else
			targetComponent.setEnablePaging( Boolean.valueOf((String)this.enablePaging.getObject(ctx)) );
		    }
		}
		
		// pageSize goes through the same integer path; nothing here rejects zero or negative
		// values, so pageSize="0" reaches the setter as 0.
		if (this.pageSize != null) {
	            if (UnifiedComponentTag.isValueExpression(this.pageSize.getValue()))
	        	targetComponent.setUnifiedValueExpression("pageSize",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.pageSize.getValue()));
		    else if (this.pageSize.isLiteral()) {
			targetComponent.setPageSize( Integer.parseInt(this.pageSize.getValue()) );
		    } else {
			Object o =  this.pageSize.getObject(ctx);
			if (o instanceof Integer) {
			    targetComponent.setPageSize((Integer)o);
			} else
			targetComponent.setPageSize( Integer.parseInt((String)this.pageSize.getObject(ctx)) );
		    }
		}
		
		// Multiple selection is set independently of multiSelectValueDelimiter; either may be
		// present without the other.
		if (this.enableMultipleSelection != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enableMultipleSelection.getValue()))
	        	targetComponent.setUnifiedValueExpression("enableMultipleSelection",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enableMultipleSelection.getValue()));
		    else if (this.enableMultipleSelection.isLiteral()) {
			targetComponent.setEnableMultipleSelection( Boolean.valueOf(this.enableMultipleSelection.getValue()) );
		    } else {
			Object o =  this.enableMultipleSelection.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnableMultipleSelection((Boolean)o);
			} else
			targetComponent.setEnableMultipleSelection( Boolean.valueOf((String)this.enableMultipleSelection.getObject(ctx)) );
		    }
		}
		
		if (this.displayMode != null) {
	            if (UnifiedComponentTag.isValueExpression(this.displayMode.getValue()))
	        	targetComponent.setUnifiedValueExpression("displayMode",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.displayMode.getValue()));
		    else if (this.displayMode.isLiteral()) {
			targetComponent.setDisplayMode( this.displayMode.getValue() );
		    } else {
			Object o =  this.displayMode.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setDisplayMode((String)o);
			} else
		    targetComponent.setDisplayMode( (String)this.displayMode.getObject(ctx) );
		    }
		}
		
		if (this.enableCustomValueSelection != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enableCustomValueSelection.getValue()))
	        	targetComponent.setUnifiedValueExpression("enableCustomValueSelection",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enableCustomValueSelection.getValue()));
		    else if (this.enableCustomValueSelection.isLiteral()) {
		    	targetComponent.setEnableCustomValueSelection( Boolean.valueOf(this.enableCustomValueSelection.getValue()) );
		    } else {
			Object o =  this.enableCustomValueSelection.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnableCustomValueSelection((Boolean)o);
			} else
			targetComponent.setEnableCustomValueSelection( Boolean.valueOf((String)this.enableCustomValueSelection.getObject(ctx)) );
		    }
		}
		
		if (this.enableAutoFiltering != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enableAutoFiltering.getValue()))
	        	targetComponent.setUnifiedValueExpression("enableAutoFiltering",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enableAutoFiltering.getValue()));
		    else if (this.enableAutoFiltering.isLiteral()) {
			targetComponent.setEnableAutoFiltering( Boolean.valueOf(this.enableAutoFiltering.getValue()) );
		    } else {
			Object o =  this.enableAutoFiltering.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnableAutoFiltering((Boolean)o);
			} else
			targetComponent.setEnableAutoFiltering( Boolean.valueOf((String)this.enableAutoFiltering.getObject(ctx)) );
		    }
		} 
		
		// autoFilterResultSize follows the integer rule: the literal "10" yields 10, and no upper
		// bound is applied here.
		if (this.autoFilterResultSize != null) {
	            if (UnifiedComponentTag.isValueExpression(this.autoFilterResultSize.getValue()))
	        	targetComponent.setUnifiedValueExpression("autoFilterResultSize",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.autoFilterResultSize.getValue()));
		    else if (this.autoFilterResultSize.isLiteral()) {
			targetComponent.setAutoFilterResultSize( Integer.parseInt(this.autoFilterResultSize.getValue()) );
		    } else {
			Object o =  this.autoFilterResultSize.getObject(ctx);
			if (o instanceof Integer) {
			    targetComponent.setAutoFilterResultSize((Integer)o);
			} else
			targetComponent.setAutoFilterResultSize( Integer.parseInt((String)this.autoFilterResultSize.getObject(ctx)) );
		    }
		}
		
		if (this.enableAutoCompleteFirstMatch != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enableAutoCompleteFirstMatch.getValue()))
	        	targetComponent.setUnifiedValueExpression("enableAutoCompleteFirstMatch",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enableAutoCompleteFirstMatch.getValue()));
		    else if (this.enableAutoCompleteFirstMatch.isLiteral()) {
			targetComponent.setEnableAutoCompleteFirstMatch( Boolean.valueOf(this.enableAutoCompleteFirstMatch.getValue()) );
		    } else {
			Object o =  this.enableAutoCompleteFirstMatch.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnableAutoCompleteFirstMatch((Boolean)o);
			} else
			targetComponent.setEnableAutoCompleteFirstMatch( Boolean.valueOf((String)this.enableAutoCompleteFirstMatch.getObject(ctx)) );
		    }
		}
		
		// enableLoadOnDemand uses the Boolean rule; an evaluated String such as "true" is accepted
		// through the second evaluation and Boolean.valueOf.
		if (this.enableLoadOnDemand != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enableLoadOnDemand.getValue()))
	        	targetComponent.setUnifiedValueExpression("enableLoadOnDemand",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enableLoadOnDemand.getValue()));
		    else if (this.enableLoadOnDemand.isLiteral()) {
			targetComponent.setEnableLoadOnDemand( Boolean.valueOf(this.enableLoadOnDemand.getValue()) );
		    } else {
			Object o =  this.enableLoadOnDemand.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnableLoadOnDemand((Boolean)o);
			} else
			targetComponent.setEnableLoadOnDemand( Boolean.valueOf((String)this.enableLoadOnDemand.getObject(ctx)) );
		    }
		}
		
		// The duration must be a bare integer: "300" works, while "300ms" makes parseInt throw
		// NumberFormatException.
		if (this.dropDownAnimationDuration != null) {
	            if (UnifiedComponentTag.isValueExpression(this.dropDownAnimationDuration.getValue()))
	        	targetComponent.setUnifiedValueExpression("dropDownAnimationDuration",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.dropDownAnimationDuration.getValue()));
		    else if (this.dropDownAnimationDuration.isLiteral()) {
			targetComponent.setDropDownAnimationDuration( Integer.parseInt(this.dropDownAnimationDuration.getValue()) );
		    } else {
			Object o =  this.dropDownAnimationDuration.getObject(ctx);
			if (o instanceof Integer) {
			    targetComponent.setDropDownAnimationDuration((Integer)o);
			} else
			targetComponent.setDropDownAnimationDuration( Integer.parseInt((String)this.dropDownAnimationDuration.getObject(ctx)) );
		    }
		}
		
		// Unlike the integer attributes, container width and height stay as text, so values
		// carrying units such as "250px" or "50%" pass through unparsed.
		if (this.dropDownContainerWidth != null) {
	            if (UnifiedComponentTag.isValueExpression(this.dropDownContainerWidth.getValue()))
	        	targetComponent.setUnifiedValueExpression("dropDownContainerWidth",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.dropDownContainerWidth.getValue()));
		    else if (this.dropDownContainerWidth.isLiteral()) {
			targetComponent.setDropDownContainerWidth( this.dropDownContainerWidth.getValue() );
		    } else {
			Object o =  this.dropDownContainerWidth.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setDropDownContainerWidth((String)o);
			} else
			    targetComponent.setDropDownContainerWidth( (String)this.dropDownContainerWidth.getObject(ctx) );
		    }
		}
		
		if (this.dropDownContainerHeight != null) {
	            if (UnifiedComponentTag.isValueExpression(this.dropDownContainerHeight.getValue()))
	        	targetComponent.setUnifiedValueExpression("dropDownContainerHeight",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.dropDownContainerHeight.getValue()));
		    else if (this.dropDownContainerHeight.isLiteral()) {
			targetComponent.setDropDownContainerHeight( this.dropDownContainerHeight.getValue() );
		    } else {
			Object o =  this.dropDownContainerHeight.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setDropDownContainerHeight((String)o);
			} else
			    targetComponent.setDropDownContainerHeight( (String)this.dropDownContainerHeight.getObject(ctx) );
		    }
		}

		// enableClientFilteringOnly is applied on its own; nothing in this method ties it to
		// enableAutoFiltering.
		if (this.enableClientFilteringOnly != null) {
	            if (UnifiedComponentTag.isValueExpression(this.enableClientFilteringOnly.getValue()))
	        	targetComponent.setUnifiedValueExpression("enableClientFilteringOnly",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enableClientFilteringOnly.getValue()));
		    else if (this.enableClientFilteringOnly.isLiteral()) {
				targetComponent.setEnableClientFilteringOnly( Boolean.valueOf(this.enableClientFilteringOnly.getValue()) );
		    } else {
			Object o =  this.enableClientFilteringOnly.getObject(ctx);
			if (o instanceof Boolean) {
			    targetComponent.setEnableClientFilteringOnly((Boolean)o);
			} else
			targetComponent.setEnableClientFilteringOnly( Boolean.valueOf((String)this.enableClientFilteringOnly.getObject(ctx)) );
		    }
		} 

		// style is copied verbatim as a String; no CSS parsing or merging happens here.
		if (this.style != null) {
	            if (UnifiedComponentTag.isValueExpression(this.style.getValue()))
	        	targetComponent.setUnifiedValueExpression("style",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
		    else if (this.style.isLiteral()) {
			targetComponent.setStyle( this.style.getValue() );
		    } else {
			Object o =  this.style.getObject(ctx);
			if (o instanceof String) {
			    targetComponent.setStyle((String)o);
			} else
			    targetComponent.setStyle( (String)this.style.getObject(ctx) );
		    }
		}
		
		// The converter attribute breaks from the three-way pattern. A value expression whose
		// unified form reports itself literal is used as a converter id and turned into a
		// Converter immediately. Any other value expression is stored under the "converter" key
		// for the component to resolve.
		if (this.converter != null) {
		    if (UnifiedComponentTag.isValueExpression(this.converter.getValue())) {
		    	UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue());
		    	if (expr.isLiteral()) {
		    		// The expression string is the id given to Application.createConverter, which
		    		// looks the converter up by its registered id.
		    		String val = expr.getExpressionString();
		    		Converter createdConverter = ctx.getFacesContext().getApplication().createConverter(val);
		    		targetComponent.setConverter(createdConverter);
		    	} else 
		    		targetComponent.setUnifiedValueExpression("converter",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.converter.getValue())); 
		    } else {
				// Text not recognized as a value expression is used verbatim as a converter id.
				// Application.createConverter raises FacesException when no converter can be
				// created for it, for example when the id is misspelled.
				Converter createdConverter = ctx.getFacesContext().getApplication().createConverter(this.converter.getValue());
				targetComponent.setConverter( createdConverter );     
		    }
		}

		// dataSource accepts two forms: a value expression, stored for deferred resolution, or a
		// dynamic attribute whose evaluated result is examined below. A literal dataSource string
		// matches neither branch and leaves the component's data source unset.
		if (this.dataSource != null) {
		    if (UnifiedComponentTag.isValueExpression(this.dataSource.getValue()))
				targetComponent.setUnifiedValueExpression("dataSource",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.dataSource.getValue()));
		    else if (!this.dataSource.isLiteral()) {
		    	Object ref = this.dataSource.getObject(ctx);
		    	// A String result is applied only when that string is itself value-expression
		    	// text, in which case it is stored as the deferred expression. Any other String is
		    	// dropped without error.
		    	if (ref != null && ref instanceof String) {
		    		if (UnifiedComponentTag.isValueExpression((String) ref))
		    			targetComponent.setUnifiedValueExpression("dataSource",UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), (String) ref)); 
		    	} else if (ref instanceof DataModel)
		    		targetComponent.setDataSource((DataModel) ref);
		    }
		}
		
    	// Listener attributes are bound only when their text is a value expression; any other text
    	// leaves that listener unset without error.
    	if (this.dataBoundListener != null && UnifiedComponentTag.isValueExpression(this.dataBoundListener.getValue())) {
    		// The event class is the single parameter type of the method expression. The target
    		// method must therefore take exactly one DataBoundEvent.
    		Class[] args = { DataBoundEvent.class };
	    	targetComponent.setDataBoundListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.dataBoundListener.getValue(), args));
    	}
    	
    	// The items-requested handler is built with ItemsRequestedEvent as its only parameter
    	// type, so the referenced method must accept exactly that event.
    	if (this.itemsRequestedListener != null && UnifiedComponentTag.isValueExpression(this.itemsRequestedListener.getValue())) {
    		Class[] args = { ItemsRequestedEvent.class };		
    		targetComponent.setItemsRequestedListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.itemsRequestedListener.getValue(), args));
    	}
    	
    	// Selection changes and value changes are bound as two separate listeners, each typed to
    	// its own event class, with no shared handler between them.
    	if (this.selectionChangedListener != null && UnifiedComponentTag.isValueExpression(this.selectionChangedListener.getValue())) {
    		Class[] args = { SelectionChangedEvent.class };		
    		targetComponent.setSelectionChangedListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.selectionChangedListener.getValue(), args));
    	}
    	
    	// Typed to ValueChangedEvent from this package, so the referenced method must accept that
    	// event type and not some other value-change event class.
    	if (this.valueChangedListener != null && UnifiedComponentTag.isValueExpression(this.valueChangedListener.getValue())) {
    		Class[] args = { ValueChangedEvent.class };		
    		targetComponent.setValueChangedListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.valueChangedListener.getValue(), args));
    	}
    	
    	// Item-added, item-removed and item-inserted listeners are three independent attributes;
    	// supplying one does not bind the others.
    	if (this.itemAddedListener != null && UnifiedComponentTag.isValueExpression(this.itemAddedListener.getValue())) {
    		Class[] args = { ItemAddedEvent.class };		
    		targetComponent.setItemAddedListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.itemAddedListener.getValue(), args));
    	}
    	
    	// The removal handler must take one ItemRemovedEvent, the single entry of the args array.
    	if (this.itemRemovedListener != null && UnifiedComponentTag.isValueExpression(this.itemRemovedListener.getValue())) {
    		Class[] args = { ItemRemovedEvent.class };		
    		targetComponent.setItemRemovedListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.itemRemovedListener.getValue(), args));
    	}
    	
    	// The blocks share no state beyond ctx and targetComponent, but an exception in any block,
    	// such as a bad integer or a failed cast, stops every block after it. The order of the
    	// blocks therefore decides which attributes still get applied when one fails.
    	if (this.itemInsertedListener != null && UnifiedComponentTag.isValueExpression(this.itemInsertedListener.getValue())) {
    		Class[] args = { ItemInsertedEvent.class };		
    		targetComponent.setItemInsertedListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.itemInsertedListener.getValue(), args));
    	}
	}
}
