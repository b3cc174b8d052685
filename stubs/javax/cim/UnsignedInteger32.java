/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * job service names javax.cim.UnsignedInteger32 as a property type only.
 */
package javax.cim;

/**
 * A CIM uint32 value
 */
public class UnsignedInteger32
{
}
