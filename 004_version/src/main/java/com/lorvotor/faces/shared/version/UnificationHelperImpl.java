package com.lorvotor.faces.shared.version;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

import javax.faces.application.StateManager;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.el.EvaluationException;
import javax.faces.el.MethodBinding;
import javax.faces.el.MethodNotFoundException;
import javax.faces.el.PropertyNotFoundException;
import javax.faces.el.ValueBinding;

/**
 * UnificationHelperImpl provides access to all of the non-backwards compatible sections of the 1.1 compatibility library
 * through a set of abstract methods
 */
public class UnificationHelperImpl extends  UnificationHelper
{
 	
	/**
	 * Shared zero results for null or empty input to toBigDecimal and toBigInteger. Returning one
	 * instance is harmless because both types are immutable.
	 */
	private static final BigDecimal BIG_DECIMAL_ZERO = new BigDecimal( "0" );
	private static final BigInteger BIG_INTEGER_ZERO = new BigInteger( "0" );

	/**
	 * Maps a target Class to its CoerceType code. Keys are matched by exact class, so a primitive
	 * and its wrapper are both registered. Any other class, such as Number or Object, is not found
	 * and is passed through by coerceToType.
	 */
	private static final HashMap _coerceMap = new HashMap();

    static {
        _coerceMap.put(boolean.class, CoerceType.BOOLEAN);
        _coerceMap.put(Boolean.class, CoerceType.BOOLEAN);
        _coerceMap.put(byte.class, CoerceType.BYTE);
        _coerceMap.put(Byte.class, CoerceType.BYTE);
        _coerceMap.put(short.class, CoerceType.SHORT);
        _coerceMap.put(Short.class, CoerceType.SHORT);
        _coerceMap.put(int.class, CoerceType.INTEGER);
        _coerceMap.put(Integer.class, CoerceType.INTEGER);
        _coerceMap.put(long.class, CoerceType.LONG);
        _coerceMap.put(Long.class, CoerceType.LONG);
        _coerceMap.put(float.class, CoerceType.FLOAT);
        _coerceMap.put(Float.class, CoerceType.FLOAT);
        _coerceMap.put(double.class, CoerceType.DOUBLE);
        _coerceMap.put(Double.class, CoerceType.DOUBLE);
        _coerceMap.put(char.class, CoerceType.CHARACTER);
        _coerceMap.put(Character.class, CoerceType.CHARACTER);
        _coerceMap.put(String.class, CoerceType.STRING);
        _coerceMap.put(BigDecimal.class, CoerceType.BIG_DECIMAL);
        _coerceMap.put(BigInteger.class, CoerceType.BIG_INTEGER);
        // void is mapped but has no case in coerceToType, so a void target yields null.
        _coerceMap.put(void.class, CoerceType.VOID);
    }

    /**
     * The int constants exist so coerceToType can switch on them. The Integer boxes are the map
     * values that carry those codes.
     */
    private static class CoerceType{
        public static final int iBOOLEAN = 1;

        public static final int iCHARACTER = 2;

        public static final int iSTRING = 3;

        public static final int iINTEGER = 4;

        public static final int iDOUBLE = 5;

        public static final int iLONG = 6;

        public static final int iFLOAT = 7;

        public static final int iSHORT = 8;

        public static final int iBYTE = 9;

        public static final int iBIG_INTEGER = 10;

        public static final int iBIG_DECIMAL = 11;
        
        public static final int iVOID = 12;
        

        public static final Integer BOOLEAN = new Integer( iBOOLEAN );

        public static final Integer CHARACTER = new Integer( iCHARACTER );

        public static final Integer STRING = new Integer( iSTRING );

        public static final Integer INTEGER = new Integer( iINTEGER );

        public static final Integer DOUBLE = new Integer( iDOUBLE );

        public static final Integer LONG = new Integer( iLONG );

        public static final Integer FLOAT = new Integer( iFLOAT );

        public static final Integer SHORT = new Integer( iSHORT );

        public static final Integer BYTE = new Integer( iBYTE );
        
        public static final Integer BIG_INTEGER = new Integer( iBIG_INTEGER );

        public static final Integer BIG_DECIMAL = new Integer( iBIG_DECIMAL );
                
        public static final Integer VOID = new Integer( iVOID );
        
        
    }
	/**
	 * return a ConstantUnifiedMethodExpressionInstance of the backwards compatible shim.
	 * 
	 * @param outcome
	 *            - value to return for outcome
	 */
	public Object createConstantUnifiedMethodExpressionInstance(
			String outcome )
	{
		return new ConstantUnifiedMethodExpression( outcome );
	}

	/**
	 * get a UnifiedMethodExpression shim around the methodExpression object
	 * provided
	 * 
	 * @param methodExpression
	 *            - any object that wraps a MethodExpression, either a
	 *            MethodBinding for 1.1 or an EL/1.2 MethodExpression
	 * @return UnifiedMethodExpression shim object that wraps the methodExpression
	 *         argument provided
	 */
	public UnifiedMethodExpression getUnifiedMethodExpressionInstance(
			Object methodExpression )
	{
		// Only MethodBinding objects are accepted here. Any other object fails the cast with
		// ClassCastException.
		return new UnifiedMethodExpressionImpl( (MethodBinding) methodExpression );
	}

	/**
	 * get a UnifiedValueExpression shim around the valueExpression object
	 * provided
	 * 
	 * @param valueExpression
	 *            - any object that wraps a ValueExpression, either a
	 *            ValueBinding for 1.1 or an EL/1.2 ValueExpression
	 * @return UnifiedValueExpression shim object that wraps the valueExpression
	 *         argument provided
	 */
	public UnifiedValueExpression getUnifiedValueExpressionInstance(
			Object valueExpression )
	{
	    return new UnifiedValueExpressionImpl( (ValueBinding) valueExpression );
	}

	/**
	 * create a UnifiedValueExpression shim around the valueExpression object
	 * provided
	 * 
	 * @param context
	 *            - compartible 1.1 context required to create a 1.1
	 *            ValueBinding, or and compatible EL+/1.2 context object to
	 *            create an EL+ or 1.2 ValueExpression
	 * @param value
	 *            - the string or other object to create the backing
	 *            ValueBinding or ValueExpression with
	 * @return UnifiedValueExpression shim object that wraps the newly created
	 *         Expression
	 */
	public UnifiedValueExpression createUnifiedValueExpressionInstance(
			Object context,
			Object value )
	{
	    // The value must be a String expression and the context a FacesContext, or the casts
	    // throw.
	    ValueBinding vb = ((FacesContext) context).getApplication().createValueBinding(
				(String) value );
	    return new UnifiedValueExpressionImpl( vb );
	}

	/**
	 * create a UnifiedMethodExpression shim around the methodExpression object
	 * provided
	 * 
	 * @param context
	 *            - compartible 1.1 context required to create a 1.1
	 *            MethodBinding, or and compatible EL+/1.2 context object to
	 *            create an EL+ or 1.2 MethodExpression
	 * @param expr
	 *            - the string or other object to create the backing
	 *            MethodBinding or MethodExpression with
	 * @param args
	 *            - the parameter types of the method
	 * @return UnifiedMethodExpression shim object that wraps the newly created
	 *         Expression
	 */
	public UnifiedMethodExpression createUnifiedMethodExpressionInstance(
			Object context,
			Object expr, 
			Class[] args )
	{
	    // An existing MethodBinding is wrapped as-is, and args is ignored. Only a String
	    // expression is compiled using args as the parameter types.
	    if ( expr instanceof MethodBinding )
	        return new UnifiedMethodExpressionImpl( (MethodBinding)expr );
	    
		return new UnifiedMethodExpressionImpl( ((FacesContext) context).getApplication().createMethodBinding(
				(String) expr,
				args ) );
	}

	public MethodBinding convertToMethodBindingInstance(
            FacesContext context,
            UnifiedMethodExpression ume )
    {
	    // A null expression gives a null binding. context is not used.
	    if ( ume != null )
	        return (MethodBinding) ume.getMethodExpression();
	    
	    return null;
    }

	public UnifiedValueExpression getUnifiedValueExpressionInstance(
	        UIComponent component,
	        String binding )
    {
	    ValueBinding vb = component.getValueBinding( binding );
		// Returns null, not an empty wrapper, when the component has no binding under that name.
		return vb != null ? new UnifiedValueExpressionImpl( vb ) : null;
    }

	public void setUnifiedValueExpressionInstance(
	        UIComponent component,
	        String binding,
	        Object valueExpression )
    {
	    component.setValueBinding( binding, (ValueBinding) valueExpression );
    }
	
	public void writeStateInstance( FacesContext context ) throws Exception
    {
		// The view must be serialized before writeState can emit it, so the two calls cannot be
		// swapped.
		StateManager.SerializedView state = 
			context.getApplication().getStateManager().saveSerializedView( context );
	
	    context.getApplication().getStateManager().writeState( context, state );
    }
	
	public Object saveAttachedStateInstance( FacesContext context, Object object )
	{
		// The shim is unwrapped so the saved state holds only the underlying binding.
		// restoreAttachedStateInstance wraps it again.
		if( object instanceof UnifiedValueExpression )
		{
			return UIComponentBase.saveAttachedState( context, ( (UnifiedValueExpression) object ).getValueExpression() );
		}
		else if( object instanceof UnifiedMethodExpression )
		{
			return UIComponentBase.saveAttachedState( context, ( (UnifiedMethodExpression) object ).getMethodExpression() );
		}

		return UIComponentBase.saveAttachedState( context, object );
	}

	public Object restoreAttachedStateInstance( FacesContext context, Object stateObj ) throws IllegalStateException
    {
	    Object restored = UIComponentBase.restoreAttachedState( context, stateObj );

		// Every restored MethodBinding or ValueBinding comes back wrapped, even one that was saved
		// raw. Other objects are returned unchanged.
		if( restored instanceof MethodBinding )
			return UnificationHelper.createUnifiedMethodExpression( (MethodBinding) restored );
		
		if( restored instanceof ValueBinding )
			return UnificationHelper.createUnifiedValueExpression( context, restored );

		return restored;
    }
	
	/**
	 * This is a utility routine, converts a value to the class of the target
	 * @param value the value to convert
	 * @param targetClass the class to convert to
	 * @return the converted value, or value itself if the class has no conversion
	 */
	public Object coerceToType(Object value, Class targetClass)
	{
		
	    Object type = _coerceMap.get( targetClass );
        
        // An unmapped target class returns the value untouched, not converted.
        if ( type == null )
            return value;
        
        int coerceType = ((Integer) type).intValue();
        
        switch ( coerceType )
        {
            case CoerceType.iBOOLEAN:
                // Goes through toBoolean, so a Number value throws EvaluationException instead of
                // mapping to true or false.
                return toBoolean( value ) ? Boolean.TRUE: Boolean.FALSE;

            case CoerceType.iCHARACTER:
                return new Character( toCharacter( value ) );

            case CoerceType.iSTRING:
                // null becomes "" rather than "null".
                return value == null ? "": value.toString();

            case CoerceType.iINTEGER:
                // Narrowing keeps only the low bits. For example, 3000000000L becomes -1294967296.
                // The same applies to short, where 70000 becomes 4464, and to byte, where 300
                // becomes 44.
                return new Integer( (int) toLong( value ) );

            case CoerceType.iDOUBLE:
                return new Double( toDouble( value ) );

            case CoerceType.iLONG:
                return new Long( toLong( value ) );

            case CoerceType.iFLOAT:
                // The double result is narrowed, so values beyond float range become Infinity.
                return new Float( (float) toDouble( value ) );

            case CoerceType.iSHORT:
                return new Short( (short) toLong( value ) );

            case CoerceType.iBYTE:
                return new Byte( (byte) toLong(value) );

            case CoerceType.iBIG_INTEGER:
                return toBigInteger( value );

            case CoerceType.iBIG_DECIMAL:
                return toBigDecimal( value );
        }

        return null;
	}

	private static char toCharacter( Object value ) throws EvaluationException
    {
        if ( value == null )
            return (char) 0;

        if ( value instanceof Character )
            return ((Character) value).charValue();

        if ( value instanceof String )
        {
            String s = (String) value;

            // Both null and "" give char 0. Otherwise only the first character is used, so "yes"
            // becomes 'y'.
            if ( s == null || s.length() == 0 )
                return (char) 0;
            else
                return s.charAt( 0 );
        }

        if ( value instanceof Number )
        {
            Number number = (Number) value;
            // Uses the low 16 bits of intValue, so 65 becomes 'A' and 65601 also becomes 'A'.
            return (char) number.intValue();
        }

        if ( value instanceof Boolean )
        {
            throw ( new EvaluationException() );
        }

        // Every type not handled above also falls through toLong, which throws
        // EvaluationException.
        return (char) toLong( value );
    }

    private static boolean toBoolean( Object value ) throws EvaluationException
    {
        if ( value == null || value.equals( "" ) )
            return false;

        if ( value instanceof Boolean )
            return ((Boolean) value).booleanValue();

        if ( value instanceof String )
        {
            // The match is exact and case-sensitive, so "TRUE", "True" and "1" all give false.
            return value.equals( "true" ) || value.equals( "yes" );
        }

        // Numbers and all other types are rejected rather than treated as truthy.
        throw ( new EvaluationException() );
    }
    

    private static double toDouble( Object value ) throws EvaluationException
    {
        if ( value == null )
            return 0.0d;

        if ( value instanceof Number )
        {
            double dValue = ((Number) value).doubleValue();
            // NaN is reported as 0. Infinity is passed through unchanged.
            return Double.isNaN( dValue ) ? 0 : dValue;
        }
        
        if ( value.equals( "" ) )
            return 0.0d;

        if ( value instanceof String )
        {
            // A non-numeric string throws NumberFormatException directly; toLong wraps the same
            // failure in EvaluationException.
            double dValue = Double.parseDouble( (String) value );
            return Double.isNaN( dValue ) ? 0 : dValue;
        }

        if ( value instanceof Character )
        {
            // A Character yields its code point, so 'A' becomes 65.0.
            return ((Character) value).charValue();
        }

        throw ( new EvaluationException() );
    }

    private static BigDecimal toBigDecimal( Object value ) throws EvaluationException
    {
        if ( value == null )
            return BIG_DECIMAL_ZERO;
        
        if (value instanceof BigDecimal)
        	return (BigDecimal)value;
        
        if ( value instanceof Number )
        {
            //	May wind up losing precision somewhere here
            double dValue = ((Number) value).doubleValue();
            // The double constructor keeps the exact binary value. For example, Float 0.1f becomes
            // 0.100000001490116119384765625. A NaN or infinite Number throws NumberFormatException
            // here.
            return new BigDecimal( dValue );
        }
        
        if ( value.equals( "" ) )
            return BIG_DECIMAL_ZERO;
        
        if ( value instanceof String )
        {
            // Parsed exactly, so "0.1" stays 0.1. Malformed text throws NumberFormatException.
            return new BigDecimal( (String) value );
        }

        if ( value instanceof Character )
        {
            return new BigDecimal( ((Character) value).charValue() );
        }

        throw ( new EvaluationException() );
    }
    
    private static BigInteger toBigInteger( Object value ) throws EvaluationException
    {
        if ( value == null )
            return BIG_INTEGER_ZERO;
        
        if (value instanceof BigInteger)
        	return (BigInteger)value;
        
        if ( value instanceof Number )
        {
        	// Parsing toString keeps the decimal text, and toBigInteger truncates toward zero: 2.7
        	// becomes 2 and -2.7 becomes -2. A NaN or infinite Double throws
        	// NumberFormatException.
        	return new BigDecimal( ((Number)value).toString() ).toBigInteger();
        }

        if ( value.equals( "" ) )
            return BIG_INTEGER_ZERO;
        
        if ( value instanceof String )
        {
            // Only integer text is accepted here. "2.5" throws NumberFormatException even though a
            // Number 2.5 is accepted above.
            return new BigInteger( (String) value );
        }

        if ( value instanceof Character )
        {
            // A Character becomes its numeric code, so 'A' becomes 65.
            return new BigInteger( String.valueOf(((int)((Character) value).charValue()) ) );
        }

        throw ( new EvaluationException() );
    }    

    private static long toLong( Object value ) throws EvaluationException
    {
        if ( value == null )
            return 0;

        if ( value instanceof Number )
            return ((Number) value).longValue();
        
        if ( value.equals( "" ) )
            return 0;
        
        if ( value instanceof String )
        {
            try
            {
                // Parsing as double lets "2.9" become 2 and "1e3" become 1000. The cast saturates
                // at the long limits and turns NaN into 0.
                return (long) Double.parseDouble( (String) value );
            }
            catch ( Exception e )
            {
                throw ( new EvaluationException( e ) );
            }
        }

        if ( value instanceof Character )
        {
            return ((Character) value).charValue();
        }

        throw ( new EvaluationException() );
    }
    
    public boolean isPropertyNotFoundExceptionInstance( Exception e )
    {
        // isAssignableFrom means subclasses of the exception also match. A null e throws
        // NullPointerException.
        return PropertyNotFoundException.class.isAssignableFrom(e.getClass());
    }
    
    public boolean isMethodNotFoundExceptionInstance( Exception e )
    {
        return MethodNotFoundException.class.isAssignableFrom(e.getClass());
    }
    
    public boolean isEvaluationExceptionInstance( Exception e )
    {
        return EvaluationException.class.isAssignableFrom(e.getClass());
    }
}
