package com.ws.wbem.provider.jobservice;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;

public class CIM_MethodResult
{
    // CIM Property Names

    private static final String CPN_INSTANCEID = "InstanceID";
    private static final String CPN_PRECALLINDICATION = "PreCallIndication";
    private static final String CPN_POSTCALLINDICATION = "PostCallIndication";
    private static final String CPN_CAPTION = "Caption";
    private static final String CPN_DESCRIPTION = "Description";
    private static final String CPN_ELEMENTNAME = "ElementName";

    // ClassName
    private final String mClassName;

    // Property Data
    private String mInstanceID;
    private CIMInstance mPreCallIndication;
    private CIMInstance mPostCallIndication;
    private String mCaption;
    private String mDescription;
    private String mElementName;

    public CIM_MethodResult(String className, String instanceID)
    {
        mClassName = className;
        setInstanceID(instanceID);
    }

    /**
     * Get the class name
     *
     * @return class name
     */
    public String getClassName()
    {
        return mClassName;
    }

    /**
     * Set the InstanceID Property
     *
     * @param id - InstanceID
     *
     * @return void
     */
    private void setInstanceID(String id)
    {
        mInstanceID = id;
    }

    /**
     * Get the InstanceID Property
     *
     * @return InstanceID
     */
    public String getInstanceID()
    {
        return mInstanceID;
    }

    /**
     * Set the PreCallIndication Property
     *
     * @param preIndication - PreCallIndication
     *
     * @return void
     */
    public void setPreCallIndication(CIMInstance preIndication)
    {
        mPreCallIndication = preIndication;
    }

    /**
     * Get the PreCallIndication Property
     *
     * @return PreCallIndication
     */
    public CIMInstance getPreCallIndication()
    {
        return mPreCallIndication;
    }

    /**
     * Set the PostCallIndication Property
     *
     * @param postIndication - PostCallIndication
     *
     * @return void
     */
    public void setPostCallIndication(CIMInstance postIndication)
    {
        mPostCallIndication = postIndication;
    }

    /**
     * Get the PostCallIndication Property
     *
     * @return PostCallIndication
     */
    public CIMInstance getPostCallIndication()
    {
        return mPostCallIndication;
    }

    /**
     * Set the Caption Property
     *
     * @param caption - Caption
     *
     * @return void
     */
    public void setCaption(String caption)
    {
        mCaption = caption;
    }

    /**
     * Get the Caption Property
     *
     * @return Caption
     */
    public String getCaption()
    {
        return mCaption;
    }

    /**
     * Set the Description Property
     *
     * @param description - Description
     *
     * @return void
     */
    public void setDescription(String description)
    {
        mDescription = description;
    }

    /**
     * Get the Description Property
     *
     * @return Description
     */
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * Set the ElementName Property
     *
     * @param elementName - ElementName
     *
     * @return void
     */
    public void setElementName(String elementName)
    {
        mElementName = elementName;
    }

    /**
     * Get the ElementName Property
     *
     * @return ElementName
     */
    public String getElementName()
    {
        return mElementName;
    }

    /**
     * Get the corresponding CIM Object path for this object.
     *
     * @param baseCIMOP - CIM Object Path that contains the namespace and hostname.
     *
     * @return CIM Object Path
     */
    public CIMObjectPath getCIMObjectPath(CIMObjectPath baseCIMOP)
    {
        CIMProperty<?>[] cpArray = new CIMProperty<?>[1];
        cpArray[0] = new CIMProperty<String>(CPN_INSTANCEID, CIMDataType.STRING_T, mInstanceID, true);

        CIMObjectPath cop = new CIMObjectPath(baseCIMOP.getScheme(), baseCIMOP.getHost(), baseCIMOP.getPort(),
                                              baseCIMOP.getNamespace(), mClassName, cpArray);

        return cop;
    }

    /**
     * Get the corresponding CIM Instance for this object.
     *
     * @param baseCIMOP - CIM Object Path that contains the namespace and hostname.
     *
     * @return CIM Instance
     */
    public CIMInstance getCIMInstance(CIMObjectPath baseCIMOP)
    {
        CIMObjectPath cop = getCIMObjectPath(baseCIMOP);

        CIMProperty<?>[] cp = new CIMProperty<?>[6];
        cp[0] = new CIMProperty<String>(CPN_INSTANCEID, CIMDataType.STRING_T, mInstanceID, true);
        cp[1] = new CIMProperty<String>(CPN_CAPTION, CIMDataType.STRING_T, mCaption);
        cp[2] = new CIMProperty<String>(CPN_DESCRIPTION, CIMDataType.STRING_T, mDescription);
        cp[3] = new CIMProperty<String>(CPN_ELEMENTNAME, CIMDataType.STRING_T, mElementName);
        cp[4] = new CIMProperty<CIMInstance>(CPN_PRECALLINDICATION, CIMDataType.OBJECT_T, mPreCallIndication);
        cp[5] = new CIMProperty<CIMInstance>(CPN_POSTCALLINDICATION, CIMDataType.OBJECT_T, mPostCallIndication);

        return new CIMInstance(cop, cp);
    }
}
