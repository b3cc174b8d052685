/*
 * Builds lifecycle indication instances (creation, deletion, modification) from a source instance
 * so a provider can deliver them through its handle. Each public factory checks its inputs and
 * assembles a property array holding the source instance, a fresh timestamp and a model-path
 * string. It wraps them in an instance whose path copies the scheme, host, port, namespace and XML
 * schema name of the source path, swaps in the indication class name and carries no keys. Invalid
 * input yields null rather than an exception, so callers must null-check the result.
 */
package com.ws.wbem.provider.jobservice;

import javax.cim.CIMDataType;
import javax.cim.CIMDateTimeAbsolute;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.wbem.provider.ProviderHandle;

public class IndicationHelper
{
	public static final String CN_INST_CREATION = "CIM_InstCreation";
	public static final String CN_INST_DELETION = "CIM_InstDeletion";
	public static final String CN_INST_MODIFICATION =
	    "CIM_InstModification";

	//common Properties
	public static final String CPN_SOURCE_INSTANCE = "SourceInstance";
	public static final String CPN_PREVIOUS_INSTANCE = "PreviousInstance";
	public static final String CPN_INDICATION_TIME = "IndicationTime";
	public static final String CPN_SOURCEINSTANCEMODELPATH =
	    "SourceInstanceModelPath";

	/**
	 * Renders the path as namespace:ClassName.Key1="v1",Key2="v2" by appending each key with a
	 * trailing comma and then dropping the last character. For example, namespace root/cimv2,
	 * class CIM_ConcreteJob and key InstanceID=J1 give root/cimv2:CIM_ConcreteJob.InstanceID="J1".
	 */
	private static CIMProperty<?> getSourceInstanceModelPath(
	    CIMObjectPath sourceInstancePath, String creatorClassName)
	{
		StringBuilder sb = new StringBuilder();
		// A null path still produces the property, with an empty string as its value.
		if (sourceInstancePath != null)
		{
			sb.append(sourceInstancePath.getNamespace());
			sb.append(":");
			sb.append(sourceInstancePath.getObjectName());
			sb.append(".");

			// Keys are written in the order getKeys returns them, and each value goes through its
			// string form inside double quotes.
			for (CIMProperty<?> keyValue : sourceInstancePath.getKeys())
			{
				sb.append(keyValue.getName());
				sb.append("=\"");
				sb.append(keyValue.getValue());
				sb.append("\",");

			}
			// With no keys, the character removed is the dot, leaving namespace:ClassName.
			sb.deleteCharAt(sb.length() - 1);
		}

		return (new CIMProperty<String>(CPN_SOURCEINSTANCEMODELPATH,
		    CIMDataType.STRING_T, sb.toString()));
	}

	/**
	 * Returns null when the created instance or its object path is null. Otherwise the result
	 * carries SourceInstance, IndicationTime and SourceInstanceModelPath.
	 */
	@SuppressWarnings("unchecked")
	public static CIMInstance createInstCreationInstance(
	    ProviderHandle handle, CIMInstance createdInstance)
	{
		CIMInstance retVal = null;

		if ((null != createdInstance)
		    && (null != createdInstance.getObjectPath()))
		{
			CIMObjectPath path = createdInstance.getObjectPath();
			CIMProperty instCreationProperties[] = new CIMProperty[]
				{
					new CIMProperty<CIMInstance>(CPN_SOURCE_INSTANCE,
					    CIMDataType.OBJECT_T, createdInstance),
					new CIMProperty<CIMDateTimeAbsolute>(CPN_INDICATION_TIME,
					    CIMDataType.DATETIME_T, new CIMDateTimeAbsolute(),
					    false),
					getSourceInstanceModelPath(createdInstance.getObjectPath(),
					    CN_INST_CREATION)

				};

			// The keys are null, so the indication path names only the class within the source's
			// host and namespace.
			CIMObjectPath instanceCreationPath =
			    new CIMObjectPath(path.getScheme(), path.getHost(),
			        path.getPort(), path.getNamespace(), CN_INST_CREATION,
			        null, path.getXmlSchemaName());

			retVal = new CIMInstance(instanceCreationPath,
			    instCreationProperties);

		}

		return retVal;
	}

	/**
	 * Same shape and null rules as the creation factory, but it uses the deletion class name and
	 * marks SourceInstance with the extra false flag, as the other two properties are.
	 */
	@SuppressWarnings("unchecked")
	public static CIMInstance createInstDeletionInstance(
	    ProviderHandle handle, CIMInstance deletedInstance)
	{
		CIMInstance retVal = null;

		if ((null != deletedInstance)
		    && (null != deletedInstance.getObjectPath()))
		{
			CIMObjectPath path = deletedInstance.getObjectPath();
			CIMProperty instDeletionProperties[] = new CIMProperty[]
				{
					new CIMProperty<CIMInstance>(CPN_SOURCE_INSTANCE,
					    CIMDataType.OBJECT_T, deletedInstance, false),
					new CIMProperty<CIMDateTimeAbsolute>(CPN_INDICATION_TIME,
					    CIMDataType.DATETIME_T, new CIMDateTimeAbsolute(),
					    false),
					getSourceInstanceModelPath(deletedInstance.getObjectPath(),
					    CN_INST_DELETION)
				};

			CIMObjectPath instanceDeletionPath =
			    new CIMObjectPath(path.getScheme(), path.getHost(),
			        path.getPort(), path.getNamespace(), CN_INST_DELETION,
			        null, path.getXmlSchemaName());

			retVal = new CIMInstance(instanceDeletionPath,
			    instDeletionProperties);

		}

		return retVal;
	}

	/**
	 * The modified instance and its path must be non-null, as must the previous instance. The
	 * previous instance's path is not checked.
	 */
	@SuppressWarnings("unchecked")
	public static CIMInstance createInstModificationInstance(
	    ProviderHandle handle, CIMInstance modifiedInstance,
	    CIMInstance previousInstance)
	{
		CIMInstance retVal = null;

		if ((null != modifiedInstance)
		    && (null != modifiedInstance.getObjectPath())
		    && (null != previousInstance))
		{

			CIMObjectPath path = modifiedInstance.getObjectPath();
			// SourceInstance holds the new state and PreviousInstance the prior state. The model
			// path is taken from the modified instance.
			CIMProperty instModificationProperties[] = new CIMProperty[]
				{
					new CIMProperty<CIMInstance>(CPN_SOURCE_INSTANCE,
					    CIMDataType.OBJECT_T, modifiedInstance, false),
					new CIMProperty<CIMInstance>(CPN_PREVIOUS_INSTANCE,
					    CIMDataType.OBJECT_T, previousInstance, false),
					new CIMProperty<CIMDateTimeAbsolute>(CPN_INDICATION_TIME,
					    CIMDataType.DATETIME_T, new CIMDateTimeAbsolute(),
					    false),
					getSourceInstanceModelPath(modifiedInstance.getObjectPath(),
					    CN_INST_MODIFICATION)

				};

			CIMObjectPath instanceModificationPath =
			    new CIMObjectPath(path.getScheme(), path.getHost(),
			        path.getPort(), path.getNamespace(),
			        CN_INST_MODIFICATION, null, path.getXmlSchemaName());

			retVal = new CIMInstance(instanceModificationPath,
			    instModificationProperties);

		}

		return retVal;
	}
}
