/*
 * Exercises rules of the shared layer with small fakes. Mode registers each instance in a list
 * that Enumeration.valueOf searches. Binding is a read-only ValueBinding returning a fixed value,
 * and Method is a MethodBinding that echoes its first argument. The tests check name lookup and
 * identity after serialization, the order of local value, expression and default in
 * DataBindingHelper, DataModel row counts, and that expressions built through UnificationHelper
 * survive saving and restoring of attached and component state.
 */
package com.lorvotor.faces.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvotor.faces.shared.enumeration.Enumeration;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.shared.version.UnifiedInput;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpressionImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

import org.apache.myfaces.test.mock.MockExternalContext;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockServletContext;
import org.junit.Test;

/**
 * Rules of the shared layer that the controls rest on: enumeration look-up, property fallback to
 * expressions, and expressions kept in a component's state.
 */
public class SharedRulesTest
{
    static class Mode extends Enumeration
    {
        /**
         * values must be declared before SIMPLE and FULL. Static initializers run in text order,
         * so the list already exists when the constructor adds to it; placed after them, the
         * constructor would find it null.
         */
        private static final Collection values = new ArrayList();

        static final Mode SIMPLE = new Mode( 0, "Simple" );

        static final Mode FULL = new Mode( 1, "Full" );

        Mode( int ordinal, String name )
        {
            super( ordinal, name );
            // Each constructed instance registers itself here, and valueOf finds instances only
            // through this list.
            values.add( this );
        }

        public static Mode valueOf( String name )
        {
            // As the test shows, the lookup matches names exactly: "full" throws
            // IllegalArgumentException, and null throws NullPointerException.
            return (Mode) Enumeration.valueOf( name, values );
        }
    }

    /**
     * Serializable so that it can pass through attached-state saving. Writes are ignored and
     * isReadOnly reports true, so only getValue matters to the tests.
     */
    static class Binding extends ValueBinding implements Serializable
    {
        private final Object value;

        Binding( Object value )
        {
            this.value = value;
        }

        public Object getValue( FacesContext context )
        {
            return value;
        }

        public void setValue( FacesContext context, Object value )
        {
        }

        public boolean isReadOnly( FacesContext context )
        {
            return true;
        }

        public Class getType( FacesContext context )
        {
            return Object.class;
        }

        public String getExpressionString()
        {
            return "#{bean.value}";
        }
    }

    static class Method extends MethodBinding implements Serializable
    {
        public Object invoke( FacesContext context, Object[] params )
        {
            // The echo proves that a restored expression still invokes this object: params {"1"}
            // give "invoked 1".
            return "invoked " + params[0];
        }

        public Class getType( FacesContext context )
        {
            return String.class;
        }
    }

    @Test
    public void enumerationValueOfFindsTheRegisteredInstance() throws Exception
    {
        assertSame( Mode.FULL, Mode.valueOf( "Full" ) );
        try
        {
            Mode.valueOf( "full" );
            fail();
        }
        catch ( IllegalArgumentException expected )
        {
        }
        try
        {
            Mode.valueOf( null );
            fail();
        }
        catch ( NullPointerException expected )
        {
        }
        // a copy read back from state is the registered instance again
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes SIMPLE through Java serialization; the assertSame below holds only if reading it
        // back resolves to the registered instance rather than a new equal object.
        new ObjectOutputStream( bytes ).writeObject( Mode.SIMPLE );
        Object copy = new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
        assertSame( Mode.SIMPLE, copy );
    }

    @Test
    public void boundPropertyPrefersLocalThenExpressionThenDefault()
    {
        UnifiedValueExpression bound = new UnifiedValueExpressionImpl( new Binding( "fromExpression" ) );
        UnifiedValueExpression unbound = new UnifiedValueExpressionImpl( null );
        // A non-null local value wins over the expression.
        assertEquals( "local", DataBindingHelper.getBoundProperty( null, "local", bound ) );
        assertEquals( "fromExpression", DataBindingHelper.getBoundProperty( null, (String) null, bound ) );
        // An expression wrapping null counts as absent, so the result is null, just as with no
        // expression at all.
        assertNull( DataBindingHelper.getBoundProperty( null, (String) null, unbound ) );
        assertNull( DataBindingHelper.getBoundProperty( null, (String) null, null ) );

        UnifiedValueExpression yes = new UnifiedValueExpressionImpl( new Binding( Boolean.TRUE ) );
        UnifiedValueExpression text = new UnifiedValueExpressionImpl( new Binding( "true" ) );
        // In the Boolean overload, a local FALSE wins over both a TRUE expression and a true
        // default.
        assertFalse( DataBindingHelper.getBoundProperty( null, Boolean.FALSE, yes, true ) );
        assertTrue( DataBindingHelper.getBoundProperty( null, (Boolean) null, yes, false ) );
        // The text "true" from an expression is read as Boolean true.
        assertTrue( DataBindingHelper.getBoundProperty( null, (Boolean) null, text, false ) );
        // With no local value and an expression wrapping null, the default true is returned.
        assertTrue( DataBindingHelper.getBoundProperty( null, (Boolean) null, unbound, true ) );
    }

    @Test
    public void dataModelWrapsEachKindOfData()
    {
        // Null data gives no model, a List has one row per element, an array one row per item, and
        // any other single object is one row.
        assertNull( DataBindingHelper.getDataModel( null ) );
        ArrayList list = new ArrayList();
        list.add( "a" );
        list.add( "b" );
        assertEquals( 2, DataBindingHelper.getDataModel( list ).getRowCount() );
        assertEquals( 3, DataBindingHelper.getDataModel( new String[] { "a", "b", "c" } ).getRowCount() );
        assertEquals( 1, DataBindingHelper.getDataModel( "single" ).getRowCount() );
    }

    @Test
    public void expressionsSurviveAttachedStateThroughUnificationHelper()
    {
        FacesContext context = new MockFacesContext();
        Binding binding = new Binding( "x" );
        // The value saved is the unified wrapper, not the raw binding. Restoring must give a
        // wrapper around the same Binding instance, which the next two asserts check.
        Object saved = UnifiedComponentBase.saveAttachedState( context, UnificationHelper.createUnifiedValueExpression( context, binding ) );
        UnifiedValueExpression value = (UnifiedValueExpression) UnifiedComponentBase.restoreAttachedState( context, saved );
        assertSame( binding, value.getValueExpression() );
        assertEquals( "x", value.getValue( context ) );

        Method method = new Method();
        saved = UnifiedComponentBase.saveAttachedState( context, UnificationHelper.createUnifiedMethodExpression( method ) );
        UnifiedMethodExpression restored = (UnifiedMethodExpression) UnifiedComponentBase.restoreAttachedState( context, saved );
        assertSame( method, restored.getMethodExpression() );
        assertEquals( "invoked 1", restored.invoke( context, new Object[] { "1" } ) );
        // A null MethodBinding stays null.
        assertNull( UnificationHelper.convertToMethodExpression( context, null ) );
        assertSame( method, UnificationHelper.convertToMethodBinding( context, restored ) );

        // an input keeps a validator set through the unified setter across its own state
        context = new MockFacesContext( new MockExternalContext( new MockServletContext(), new MockHttpServletRequest(), null ) );
        UnifiedInput input = new UnifiedInput();
        // The validator set through the unified setter is saved by one input and restored into a
        // fresh one. The restored validator must still wrap the same Method.
        input.setValidator( restored );
        UnifiedInput restoredInput = new UnifiedInput();
        restoredInput.restoreState( context, input.saveState( context ) );
        assertSame( method, restoredInput.getUnifiedValidator().getMethodExpression() );
    }
}
