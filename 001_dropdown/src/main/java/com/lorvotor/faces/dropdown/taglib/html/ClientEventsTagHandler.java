/*
 * Copies the client-side event settings written on a Facelets tag onto a newly created drop-down
 * component. The constructor looks up eighteen named attributes once and keeps null for any the
 * tag leaves out. onComponentCreated later walks the same eighteen in turn and handles each
 * present one in one of three ways. It stores the raw text as a unified value expression, passes
 * literal text straight to the matching setter, or evaluates the attribute in the current
 * FaceletContext and hands the String result to the setter. The fields are written only in the
 * constructor and only read afterwards, so one handler instance serves every component created
 * from its tag.
 */
package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownClientSideEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * A Facelets tag handler for the client-side events of the drop down.
 */
public class ClientEventsTagHandler extends ComponentHandler
{
    /**
     * Each of these eighteen fields holds the tag attribute of the same name, or null when the tag
     * does not carry it. A field name, the string passed to getAttribute, the key passed to
     * setUnifiedValueExpression and the setter called in onComponentCreated all follow that one
     * name, so renaming one of them means renaming all four.
     */
    private TagAttribute buttonMouseDown;
    private TagAttribute buttonMouseOut;
    private TagAttribute buttonMouseOver;
    private TagAttribute valueChanging;
    private TagAttribute valueChanged;
    private TagAttribute focus;
    private TagAttribute blur;
    private TagAttribute keyDown;
    /**
     * The paired "-ing" and "-ed" attributes, such as selectedIndexChanging and
     * selectedIndexChanged, are separate attributes with separate setters; setting one never sets
     * the other.
     */
    private TagAttribute selectedIndexChanging;
    private TagAttribute selectedIndexChanged;
    private TagAttribute dropDownClosing;
    private TagAttribute dropDownOpening;
    private TagAttribute dropDownClosed;
    private TagAttribute dropDownOpened;
    /**
     * itemsRequested and blurItem are treated the same way as the others: stored as an expression,
     * a literal or an evaluated String.
     */
    private TagAttribute itemsRequested;
    private TagAttribute blurItem;
    /**
     * autoFilterStarted is declared before autoFilterStarting, and onComponentCreated handles them
     * in that same order.
     */
    private TagAttribute autoFilterStarted;
    private TagAttribute autoFilterStarting;
    

    /**
     * Constructs the tag handler.
     *
     * @param config internal JSF Facelets compiler object.
     */
    public ClientEventsTagHandler(ComponentConfig config)
    {
        // The superclass must be set up first, because getAttribute reads from the tag that the
        // superclass constructor keeps from the config.
        super(config);
        
        // getAttribute returns null when the tag lacks the named attribute, and every later null
        // check depends on that. For a tag that sets only focus, seventeen of these fields stay
        // null and only the focus block does any work.
        buttonMouseDown = getAttribute("buttonMouseDown");
        buttonMouseOut = getAttribute("buttonMouseOut");
        buttonMouseOver = getAttribute("buttonMouseOver");
        valueChanging = getAttribute("valueChanging");
        valueChanged = getAttribute("valueChanged");
        // focus and blur here are the drop-down's own client events, not JSF component attributes;
        // they reach the component only through the setters and keys used below.
        focus = getAttribute("focus");
        blur = getAttribute("blur");
        keyDown = getAttribute("keyDown");
        selectedIndexChanging = getAttribute("selectedIndexChanging");
        selectedIndexChanged = getAttribute("selectedIndexChanged");
        // The four drop-down open and close attributes are read here in closing, opening, closed,
        // opened order, but onComponentCreated applies them as closing, closed, opening, opened.
        // Each block is independent of the others, so the order changes nothing in this handler.
        dropDownClosing = getAttribute("dropDownClosing");
        dropDownOpening = getAttribute("dropDownOpening");
        dropDownClosed = getAttribute("dropDownClosed");
        dropDownOpened = getAttribute("dropDownOpened");
        itemsRequested = getAttribute("itemsRequested");
        blurItem = getAttribute("blurItem");
        autoFilterStarted = getAttribute("autoFilterStarted");
        // The last lookup; the constructor does no checking beyond this, so a misspelled attribute
        // in a page is never read and is simply ignored here.
        autoFilterStarting = getAttribute("autoFilterStarting");

    }

    /**
     * Copies each client-side event attribute of the tag onto the created
     * component, either as a value expression or as a plain string.
     *
     * @param ctx the facelet context
     * @param c the component that was created
     * @param parent the parent component
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c,
                                      UIComponent parent)
    {
        // Handles each of the eighteen attributes with the same nested test, so a change to that
        // logic has to be made in all eighteen blocks. The parameter c is cast without a check, so
        // a component that does not implement DropDownClientSideEvents raises a ClassCastException
        // before any attribute is applied.
        DropDownClientSideEvents targetComponent;
        targetComponent = (DropDownClientSideEvents)c;
        
        // A null field means the tag omitted the attribute. The component's buttonMouseDown
        // setting is then left as the component had it, and nothing is set to empty.
        if(buttonMouseDown != null)
        {
            // The decision is made on the raw, unevaluated attribute text, not on an evaluated
            // result. If the helper reports that text as a value expression, none of the later
            // branches run for this attribute.
            if(UnifiedComponentTag.
                      isValueExpression(buttonMouseDown.getValue()))
            {
                // The expression is built for the current FacesContext from the same raw text that
                // was tested, then stored on the component under the key "buttonMouseDown". It is
                // not evaluated in this method.
                targetComponent.setUnifiedValueExpression("buttonMouseDown",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 buttonMouseDown.getValue()));
            }
            else
            {
                // Reached only when the helper did not treat the text as an expression; isLiteral
                // then asks whether Facelets finds any EL in it. A value such as alert('down') has
                // none, so the exact text goes to the setter.
                if(buttonMouseDown.isLiteral())
                {
                    // A literal is passed through unchanged, with no trimming or evaluation.
                    targetComponent.setButtonMouseDown(buttonMouseDown.getValue());
                }
                else
                {
                    // Non-literal text that the helper did not accept as a value expression is
                    // evaluated right away.
                    Object o;
                    // getObject evaluates the attribute against ctx, so the value is fixed at the
                    // moment the component is created and does not follow later changes in the
                    // underlying data.
                    o = buttonMouseDown.getObject(ctx);
                    // A String result goes straight to the setter. A null result fails instanceof
                    // and falls to the else branch, as does any other type.
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        // The cast cannot fail here because the instanceof test has just
                        // succeeded.
                        tempString = (String)o;
                        
                        targetComponent.setButtonMouseDown(tempString);
                    }
                    else
                    {
                        // The attribute is evaluated a second time here and the result cast to
                        // String. If the result is null, the cast succeeds and the setter receives
                        // null. If it is any other non-String object, the cast throws a
                        // ClassCastException and the remaining attributes are not applied.
                        targetComponent.setButtonMouseDown(
                                                   (String)buttonMouseDown.getObject(ctx));
                    }
                }
            }
        }
        
        // buttonMouseOut gets the same three-way choice as buttonMouseDown: expression under key
        // "buttonMouseOut", literal to setButtonMouseOut, or evaluated String.
        if(buttonMouseOut != null)
        {
            // The expression test again looks only at the raw text, so an attribute written as an
            // expression never reaches isLiteral or getObject.
            if(UnifiedComponentTag.
                      isValueExpression(buttonMouseOut.getValue()))
            {
                targetComponent.setUnifiedValueExpression("buttonMouseOut",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 buttonMouseOut.getValue()));
            }
            else
            {
                if(buttonMouseOut.isLiteral())
                {
                    targetComponent.setButtonMouseOut(buttonMouseOut.getValue());
                }
                else
                {
                    Object o;
                    // Evaluated once for the type test; the else branch below evaluates it again
                    // rather than reusing o.
                    o = buttonMouseOut.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setButtonMouseOut(tempString);
                    }
                    else
                    {
                        // The null result and the non-String result take this branch, with the
                        // same outcome as for buttonMouseDown.
                        targetComponent.setButtonMouseOut(
                                                   (String)buttonMouseOut.getObject(ctx));
                    }
                }
            }
        }
        
        // buttonMouseOver follows the same pattern. The key string "buttonMouseOver" has to match
        // the name the component uses for this property, or the stored expression is filed under
        // another name.
        if(buttonMouseOver != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(buttonMouseOver.getValue()))
            {
                // Storing the expression, instead of a value, keeps the raw expression text on the
                // component for this key.
                targetComponent.setUnifiedValueExpression("buttonMouseOver",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 buttonMouseOver.getValue()));
            }
            else
            {
                if(buttonMouseOver.isLiteral())
                {
                    targetComponent.setButtonMouseOver(buttonMouseOver.getValue());
                }
                else
                {
                    Object o;
                    o = buttonMouseOver.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setButtonMouseOver(tempString);
                    }
                    else
                    {
                        targetComponent.setButtonMouseOver(
                                                   (String)buttonMouseOver.getObject(ctx));
                    }
                }
            }
        }
        
        // valueChanging and valueChanged are handled one after the other in two independent
        // blocks. Providing one never implies a value for the other.
        if(valueChanging != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(valueChanging.getValue()))
            {
                targetComponent.setUnifiedValueExpression("valueChanging",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 valueChanging.getValue()));
            }
            else
            {
                // Plain text without EL, for example a function name, reaches setValueChanging
                // exactly as written in the page.
                if(valueChanging.isLiteral())
                {
                    targetComponent.setValueChanging(valueChanging.getValue());
                }
                else
                {
                    Object o;
                    // An EL attribute not recognised as a value expression by the helper is
                    // evaluated here. If it yields null, setValueChanging receives null through
                    // the else branch.
                    o = valueChanging.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setValueChanging(tempString);
                    }
                    else
                    {
                        targetComponent.setValueChanging(
                                                   (String)valueChanging.getObject(ctx));
                    }
                }
            }
        }
        
        // valueChanged uses the same three paths and the key "valueChanged".
        if(valueChanged != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(valueChanged.getValue()))
            {
                targetComponent.setUnifiedValueExpression("valueChanged",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 valueChanged.getValue()));
            }
            else
            {
                if(valueChanged.isLiteral())
                {
                    targetComponent.setValueChanged(valueChanged.getValue());
                }
                else
                {
                    Object o;
                    o = valueChanged.getObject(ctx);
                    // A String evaluation result is used directly; any other non-null type leads
                    // to a ClassCastException in the else branch.
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setValueChanged(tempString);
                    }
                    else
                    {
                        targetComponent.setValueChanged(
                                                   (String)valueChanged.getObject(ctx));
                    }
                }
            }
        }
        
        // focus uses key "focus" and setFocus. Only the attribute object kept from the constructor
        // is consulted, so the block is skipped when the tag lacks focus.
        if(focus != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(focus.getValue()))
            {
                targetComponent.setUnifiedValueExpression("focus",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 focus.getValue()));
            }
            else
            {
                if(focus.isLiteral())
                {
                    targetComponent.setFocus(focus.getValue());
                }
                else
                {
                    Object o;
                    o = focus.getObject(ctx);
                    // Same type check as the other attributes; null and non-String results both go
                    // on to the second evaluation below.
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setFocus(tempString);
                    }
                    else
                    {
                        targetComponent.setFocus(
                                                   (String)focus.getObject(ctx));
                    }
                }
            }
        }
        
        // blur follows the same steps with key "blur" and setBlur.
        if(blur != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(blur.getValue()))
            {
                targetComponent.setUnifiedValueExpression("blur",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 blur.getValue()));
            }
            else
            {
                if(blur.isLiteral())
                {
                    targetComponent.setBlur(blur.getValue());
                }
                else
                {
                    Object o;
                    o = blur.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setBlur(tempString);
                    }
                    else
                    {
                        targetComponent.setBlur(
                                                   (String)blur.getObject(ctx));
                    }
                }
            }
        }
        
        // keyDown uses the same pattern with key "keyDown". The component keeps whatever this
        // block passes, whether expression, literal text or evaluated String.
        if(keyDown != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(keyDown.getValue()))
            {
                targetComponent.setUnifiedValueExpression("keyDown",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 keyDown.getValue()));
            }
            else
            {
                if(keyDown.isLiteral())
                {
                    targetComponent.setKeyDown(keyDown.getValue());
                }
                else
                {
                    Object o;
                    o = keyDown.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setKeyDown(tempString);
                    }
                    else
                    {
                        // The second evaluation means any side effect of evaluating the expression
                        // happens twice on this path.
                        targetComponent.setKeyDown(
                                                   (String)keyDown.getObject(ctx));
                    }
                }
            }
        }
        
        // selectedIndexChanging is stored under the key "selectedIndexChanging", which is spelled
        // out in full like the attribute name.
        if(selectedIndexChanging != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(selectedIndexChanging.getValue()))
            {
                targetComponent.setUnifiedValueExpression("selectedIndexChanging",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 selectedIndexChanging.getValue()));
            }
            else
            {
                if(selectedIndexChanging.isLiteral())
                {
                    // Literal text goes to setSelectedIndexChanging unchanged.
                    targetComponent.setSelectedIndexChanging(selectedIndexChanging.getValue());
                }
                else
                {
                    Object o;
                    o = selectedIndexChanging.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setSelectedIndexChanging(tempString);
                    }
                    else
                    {
                        targetComponent.setSelectedIndexChanging(
                                                   (String)selectedIndexChanging.getObject(ctx));
                    }
                }
            }
        }
        
        // selectedIndexChanged follows the same sequence: expression test on the raw text, then
        // the literal test, then evaluation.
        if(selectedIndexChanged != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(selectedIndexChanged.getValue()))
            {
                targetComponent.setUnifiedValueExpression("selectedIndexChanged",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 selectedIndexChanged.getValue()));
            }
            else
            {
                if(selectedIndexChanged.isLiteral())
                {
                    targetComponent.setSelectedIndexChanged(selectedIndexChanged.getValue());
                }
                else
                {
                    Object o;
                    o = selectedIndexChanged.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setSelectedIndexChanged(tempString);
                    }
                    else
                    {
                        targetComponent.setSelectedIndexChanged(
                                                   (String)selectedIndexChanged.getObject(ctx));
                    }
                }
            }
        }
        
        // dropDownClosing is the first of the four open and close attributes applied here. Each
        // block writes only its own property.
        if(dropDownClosing != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(dropDownClosing.getValue()))
            {
                targetComponent.setUnifiedValueExpression("dropDownClosing",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 dropDownClosing.getValue()));
            }
            else
            {
                if(dropDownClosing.isLiteral())
                {
                    targetComponent.setDropDownClosing(dropDownClosing.getValue());
                }
                else
                {
                    Object o;
                    o = dropDownClosing.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setDropDownClosing(tempString);
                    }
                    else
                    {
                        targetComponent.setDropDownClosing(
                                                   (String)dropDownClosing.getObject(ctx));
                    }
                }
            }
        }
        
        // dropDownClosed comes before dropDownOpening in this method. No block reads a value
        // written by another, so the order has no effect here.
        if(dropDownClosed != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(dropDownClosed.getValue()))
            {
                targetComponent.setUnifiedValueExpression("dropDownClosed",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 dropDownClosed.getValue()));
            }
            else
            {
                if(dropDownClosed.isLiteral())
                {
                    targetComponent.setDropDownClosed(dropDownClosed.getValue());
                }
                else
                {
                    Object o;
                    o = dropDownClosed.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setDropDownClosed(tempString);
                    }
                    else
                    {
                        targetComponent.setDropDownClosed(
                                                   (String)dropDownClosed.getObject(ctx));
                    }
                }
            }
        }
        
        // dropDownOpening uses key "dropDownOpening" and setDropDownOpening, with the same three
        // outcomes.
        if(dropDownOpening != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(dropDownOpening.getValue()))
            {
                targetComponent.setUnifiedValueExpression("dropDownOpening",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 dropDownOpening.getValue()));
            }
            else
            {
                if(dropDownOpening.isLiteral())
                {
                    targetComponent.setDropDownOpening(dropDownOpening.getValue());
                }
                else
                {
                    Object o;
                    o = dropDownOpening.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setDropDownOpening(tempString);
                    }
                    else
                    {
                        targetComponent.setDropDownOpening(
                                                   (String)dropDownOpening.getObject(ctx));
                    }
                }
            }
        }
        
        // dropDownOpened is the last of the four open and close attributes and follows the same
        // steps.
        if(dropDownOpened != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(dropDownOpened.getValue()))
            {
                targetComponent.setUnifiedValueExpression("dropDownOpened",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 dropDownOpened.getValue()));
            }
            else
            {
                if(dropDownOpened.isLiteral())
                {
                    targetComponent.setDropDownOpened(dropDownOpened.getValue());
                }
                else
                {
                    Object o;
                    o = dropDownOpened.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setDropDownOpened(tempString);
                    }
                    else
                    {
                        targetComponent.setDropDownOpened(
                                                   (String)dropDownOpened.getObject(ctx));
                    }
                }
            }
        }
        
        // itemsRequested is handled like the other event attributes. The value reaches
        // setItemsRequested as text or is stored as an expression; it is never treated as a list
        // of items.
        if(itemsRequested != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(itemsRequested.getValue()))
            {
                targetComponent.setUnifiedValueExpression("itemsRequested",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 itemsRequested.getValue()));
            }
            else
            {
                if(itemsRequested.isLiteral())
                {
                    targetComponent.setItemsRequested(itemsRequested.getValue());
                }
                else
                {
                    Object o;
                    o = itemsRequested.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setItemsRequested(tempString);
                    }
                    else
                    {
                        targetComponent.setItemsRequested(
                                                   (String)itemsRequested.getObject(ctx));
                    }
                }
            }
        }
        
        // blurItem uses key "blurItem" and setBlurItem, with the same null skip when the tag omits
        // it.
        if(blurItem != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(blurItem.getValue()))
            {
                targetComponent.setUnifiedValueExpression("blurItem",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 blurItem.getValue()));
            }
            else
            {
                if(blurItem.isLiteral())
                {
                    targetComponent.setBlurItem(blurItem.getValue());
                }
                else
                {
                    Object o;
                    o = blurItem.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setBlurItem(tempString);
                    }
                    else
                    {
                        targetComponent.setBlurItem(
                                                   (String)blurItem.getObject(ctx));
                    }
                }
            }
        }
        
        // autoFilterStarted uses the same three-way choice with key "autoFilterStarted".
        if(autoFilterStarted != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(autoFilterStarted.getValue()))
            {
                targetComponent.setUnifiedValueExpression("autoFilterStarted",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 autoFilterStarted.getValue()));
            }
            else
            {
                if(autoFilterStarted.isLiteral())
                {
                    targetComponent.setAutoFilterStarted(autoFilterStarted.getValue());
                }
                else
                {
                    Object o;
                    o = autoFilterStarted.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setAutoFilterStarted(tempString);
                    }
                    else
                    {
                        targetComponent.setAutoFilterStarted(
                                                   (String)autoFilterStarted.getObject(ctx));
                    }
                }
            }
        }
        
        // autoFilterStarting is the last attribute handled. After this block the method ends, and
        // any attribute the tag left out keeps the component's own value.
        if(autoFilterStarting != null)
        {
            if(UnifiedComponentTag.
                      isValueExpression(autoFilterStarting.getValue()))
            {
                targetComponent.setUnifiedValueExpression("autoFilterStarting",
                                UnificationHelper.
                                createUnifiedValueExpression(ctx.getFacesContext(),
                                                 autoFilterStarting.getValue()));
            }
            else
            {
                if(autoFilterStarting.isLiteral())
                {
                    targetComponent.setAutoFilterStarting(autoFilterStarting.getValue());
                }
                else
                {
                    Object o;
                    o = autoFilterStarting.getObject(ctx);
                    if(o instanceof java.lang.String)
                    {
                        String tempString;
                        
                        tempString = (String)o;
                        
                        targetComponent.setAutoFilterStarting(tempString);
                    }
                    else
                    {
                        // As in every block, a non-String, non-null result throws a
                        // ClassCastException here, while a null result is passed to
                        // setAutoFilterStarting.
                        targetComponent.setAutoFilterStarting(
                                                   (String)autoFilterStarting.getObject(ctx));
                    }
                }
            }
        }
    }
}
