/*
 * Carries client-side event handler settings from a JSP tag onto a DropDownClientSideEvents
 * component. The container calls each setter with the raw attribute value, which is kept untouched
 * in the matching field. setProperties runs later, once the component exists, and walks the fields
 * in a fixed order. A null field means the attribute was not given and leaves that component
 * property alone. A value that isValueExpression accepts becomes a unified value expression stored
 * under the property name, for the component to evaluate when it reads it; any other value is cast
 * to String and handed to the plain setter.
 */
package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownClientSideEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
 * <p>
 * Tag implementation for {@link DropDownClientSideEvents}
 * </p>
 */
public class ClientEventsTag extends UnifiedComponentTag {

	/**
	 * Each field holds the raw attribute value for the client event of the same name, either plain
	 * handler text or an expression object, and stays null when the page omits the attribute.
	 */
	private Object buttonMouseDown;
	private Object buttonMouseOut;
	private Object buttonMouseOver;
	private Object valueChanging;
	private Object valueChanged;
	private Object focus;
	private Object blur;
	private Object keyDown;
	private Object selectedIndexChanging;
	private Object selectedIndexChanged;
	private Object dropDownClosing;
	private Object dropDownOpening;
	private Object dropDownClosed;
	private Object dropDownOpened;
	private Object itemsRequested;
	private Object blurItem;
	private Object autoFilterStarted;
	private Object autoFilterStarting;

	/**
	 * The component type decides which component the tag creates; setProperties casts that
	 * component to DropDownClientSideEvents, so the two must agree.
	 */
	public String getComponentType() {
		return DropDownClientSideEvents.COMPONENT_TYPE;
	}

	/**
	 * The renderer type is taken from the same component class, which keeps the tag and the
	 * component paired.
	 */
	public String getRendererType() {
		return DropDownClientSideEvents.RENDERER_TYPE;
	}

	/**
	 * The setters only store the value; nothing is checked or converted until setProperties, so a
	 * value of the wrong type shows up there as a ClassCastException on the String cast.
	 */
	public void setButtonMouseDown(Object buttonMouseDown) {
		this.buttonMouseDown = buttonMouseDown;
	}

	public void setButtonMouseOut(Object buttonMouseOut) {
		this.buttonMouseOut = buttonMouseOut;
	}

	public void setButtonMouseOver(Object buttonMouseOver) {
		this.buttonMouseOver = buttonMouseOver;
	}

	public void setValueChanging(Object valueChanging) {
		this.valueChanging = valueChanging;
	}

	public void setValueChanged(Object valueChanged) {
		this.valueChanged = valueChanged;
	}

	public void setFocus(Object focus) {
		this.focus = focus;
	}

	public void setBlur(Object blur) {
		this.blur = blur;
	}

	public void setKeyDown(Object keyDown) {
		this.keyDown = keyDown;
	}

	public void setSelectedIndexChanging(Object selectedIndexChanging) {
		this.selectedIndexChanging = selectedIndexChanging;
	}

	public void setSelectedIndexChanged(Object selectedIndexChanged) {
		this.selectedIndexChanged = selectedIndexChanged;
	}

	public void setDropDownClosing(Object dropDownClosing) {
		this.dropDownClosing = dropDownClosing;
	}

	public void setDropDownOpening(Object dropDownOpening) {
		this.dropDownOpening = dropDownOpening;
	}

	public void setDropDownClosed(Object dropDownClosed) {
		this.dropDownClosed = dropDownClosed;
	}

	public void setDropDownOpened(Object dropDownOpened) {
		this.dropDownOpened = dropDownOpened;
	}

	public void setItemsRequested(Object itemsRequested) {
		this.itemsRequested = itemsRequested;
	}

	public void setBlurItem(Object blurItem) {
		this.blurItem = blurItem;
	}

	public void setAutoFilterStarted(Object autoFilterStarted) {
		this.autoFilterStarted = autoFilterStarted;
	}

	public void setAutoFilterStarting(Object autoFilterStarting) {
		this.autoFilterStarting = autoFilterStarting;
	}

	/**
	 * The base class applies its own properties first, before the event settings below are copied.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		// The cast throws ClassCastException if the component is not a DropDownClientSideEvents.
		DropDownClientSideEvents targetComponent = (DropDownClientSideEvents) component;

		// The name passed to setUnifiedValueExpression is the key the expression is stored under,
		// so it has to stay in step with the property it stands for, here buttonMouseDown.
		if (buttonMouseDown != null) {
			if (isValueExpression(buttonMouseDown)) {
				targetComponent.setUnifiedValueExpression("buttonMouseDown",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), buttonMouseDown));
			} else {
				// A plain value is stored as the handler text exactly as given; there is no
				// trimming or empty check, so an empty string is passed through.
				targetComponent
						.setButtonMouseDown((String) buttonMouseDown);
			}
		}
		// buttonMouseOut goes through the same null, expression or plain-string choice as
		// buttonMouseDown.
		if (buttonMouseOut != null) {
			if (isValueExpression(buttonMouseOut)) {
				targetComponent.setUnifiedValueExpression("buttonMouseOut",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), buttonMouseOut));
			} else {
				targetComponent.setButtonMouseOut((String) buttonMouseOut);
			}
		}
		if (buttonMouseOver != null) {
			if (isValueExpression(buttonMouseOver)) {
				targetComponent.setUnifiedValueExpression("buttonMouseOver",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), buttonMouseOver));
			} else {
				targetComponent.setButtonMouseOver((String) buttonMouseOver);
			}
		}
		// No literal shortcut is taken here, unlike the auto-postback flags tag: every value that
		// isValueExpression accepts is stored as an expression.
		if (valueChanging != null) {
			if (isValueExpression(valueChanging)) {
				targetComponent.setUnifiedValueExpression("valueChanging",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), valueChanging));
			} else {
				targetComponent.setValueChanging((String) valueChanging);
			}
		}
		// This valueChanged is a client handler on DropDownClientSideEvents and is separate from
		// the Boolean valueChanged flag set by the auto-postback flags tag.
		if (valueChanged != null) {
			if (isValueExpression(valueChanged)) {
				targetComponent.setUnifiedValueExpression("valueChanged",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), valueChanged));
			} else {
				targetComponent.setValueChanged((String) valueChanged);
			}
		}
		// The focus and blur handlers follow the same pattern under the keys "focus" and "blur".
		if (focus != null) {
			if (isValueExpression(focus)) {
				targetComponent.setUnifiedValueExpression("focus",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), focus));
			} else {
				targetComponent.setFocus((String) focus);
			}
		}
		if (blur != null) {
			if (isValueExpression(blur)) {
				targetComponent.setUnifiedValueExpression("blur",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), blur));
			} else {
				targetComponent.setBlur((String) blur);
			}
		}
		// keyDown uses the same pattern; its text is passed through unchanged like every other
		// handler.
		if (keyDown != null) {
			if (isValueExpression(keyDown)) {
				targetComponent.setUnifiedValueExpression("keyDown",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), keyDown));
			} else {
				targetComponent.setKeyDown((String) keyDown);
			}
		}
		// The key here is "selectedIndexChanging"; it differs from the "selectionIndexChanged" key
		// used by the auto-postback flags tag, so the two are not interchangeable.
		if (selectedIndexChanging != null) {
			if (isValueExpression(selectedIndexChanging)) {
				targetComponent
						.setUnifiedValueExpression("selectedIndexChanging",
								UnificationHelper
										.createUnifiedValueExpression(
												getFacesContext(),
												selectedIndexChanging));
			} else {
				targetComponent
						.setSelectedIndexChanging((String) selectedIndexChanging);
			}
		}
		// The changed counterpart uses the key "selectedIndexChanged", which also differs from the
		// flags tag's "selectionIndexChanged".
		if (selectedIndexChanged != null) {
			if (isValueExpression(selectedIndexChanged)) {
				targetComponent.setUnifiedValueExpression(
						"selectedIndexChanged",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), selectedIndexChanged));
			} else {
				targetComponent
						.setSelectedIndexChanged((String) selectedIndexChanged);
			}
		}
		// The four drop-down open and close handlers are each set on their own, so giving one of
		// them has no effect on the others.
		if (dropDownClosing != null) {
			if (isValueExpression(dropDownClosing)) {
				targetComponent.setUnifiedValueExpression("dropDownClosing",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), dropDownClosing));
			} else {
				targetComponent.setDropDownClosing((String) dropDownClosing);
			}
		}
		if (dropDownOpening != null) {
			if (isValueExpression(dropDownOpening)) {
				targetComponent.setUnifiedValueExpression("dropDownOpening",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), dropDownOpening));
			} else {
				targetComponent.setDropDownOpening((String) dropDownOpening);
			}
		}
		if (dropDownClosed != null) {
			if (isValueExpression(dropDownClosed)) {
				targetComponent.setUnifiedValueExpression("dropDownClosed",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), dropDownClosed));
			} else {
				targetComponent.setDropDownClosed((String) dropDownClosed);
			}
		}
		if (dropDownOpened != null) {
			if (isValueExpression(dropDownOpened)) {
				targetComponent.setUnifiedValueExpression("dropDownOpened",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), dropDownOpened));
			} else {
				targetComponent.setDropDownOpened((String) dropDownOpened);
			}
		}
		// The itemsRequested handler follows the same pattern; it is a client-side setting and is
		// not tied to the server-side ItemsRequestedEvent by anything in this tag.
		if (itemsRequested != null) {
			if (isValueExpression(itemsRequested)) {
				targetComponent.setUnifiedValueExpression("itemsRequested",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), itemsRequested));
			} else {
				targetComponent.setItemsRequested((String) itemsRequested);
			}
		}
		// blurItem is stored under its own key, separate from the blur handler above.
		if (blurItem != null) {
			if (isValueExpression(blurItem)) {
				targetComponent.setUnifiedValueExpression("blurItem",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), blurItem));
			} else {
				targetComponent.setBlurItem((String) blurItem);
			}
		}
		// The two auto-filter handlers close the list; autoFilterStarted is applied before
		// autoFilterStarting, following the order of the fields.
		if (autoFilterStarted != null) {
			if (isValueExpression(autoFilterStarted)) {
				targetComponent.setUnifiedValueExpression("autoFilterStarted",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), autoFilterStarted));
			} else {
				targetComponent.setAutoFilterStarted((String) autoFilterStarted);
			}
		}
		// This is the last handler copied; after it, every field that was given has been applied
		// to the component.
		if (autoFilterStarting != null) {
			if (isValueExpression(autoFilterStarting)) {
				targetComponent.setUnifiedValueExpression("autoFilterStarting",
						UnificationHelper.createUnifiedValueExpression(
								getFacesContext(), autoFilterStarting));
			} else {
				targetComponent.setAutoFilterStarting((String) autoFilterStarting);
			}
		}
	}
}
