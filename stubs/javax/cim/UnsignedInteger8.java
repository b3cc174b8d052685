/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * job service names javax.cim.UnsignedInteger8 as a property type only.
 */
package javax.cim;

/**
 * A CIM uint8 value
 */
public class UnsignedInteger8
{
}
