/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * providers name javax.cim.CIMArgument in their method signatures only.
 */
package javax.cim;

/**
 * An argument of a CIM method
 * 
 * @param <E> the type of the value
 */
public class CIMArgument<E>
{
}
