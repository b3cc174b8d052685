/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * job service names javax.cim.CIMDateTime as a property type only.
 */
package javax.cim;

/**
 * A CIM date and time or interval
 */
public abstract class CIMDateTime
{
}
