package com.ws.wbem.provider.jobservice;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.cim.CIMDataType;
import javax.cim.CIMDateTime;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;
import javax.cim.UnsignedInteger8;

public class CIM_ConcreteJob
{
    // Class Defaults

    private String mClassName = "CIM_ConcreteJob";

    // CIM Property Names

    private static final String CPN_INSTANCEID = "InstanceID";
    private static final String CPN_NAME = "Name";

    private static final String CPN_JOBSTATE = "JobState";
    private static final String CPN_TIMEOFLASTSTATECHANGE = "TimeOfLastStateChange";
    private static final String CPN_TIMEBEFOREREMOVAL = "TimeBeforeRemoval";
    private static final String CPN_JOBSTATUS = "JobStatus";
    private static final String CPN_TIMESUBMITTED = "TimeSubmitted";
    private static final String CPN_STARTTIME = "StartTime";
    private static final String CPN_ELAPSEDTIME = "ElapsedTime";
    private static final String CPN_JOBRUNTIMES = "JobRunTimes";
    private static final String CPN_RUNMONTH = "RunMonth";
    private static final String CPN_RUNDAY = "RunDay";
    private static final String CPN_RUNDAYOFWEEK = "RunDayOfWeek";
    private static final String CPN_RUNSTARTINTERVAL = "RunStartInterval";
    private static final String CPN_LOCALORUTCTIME = "LocalOrUtcTime";
    private static final String CPN_UNTILTIME = "UntilTime";
    private static final String CPN_NOTIFY = "Notify";
    private static final String CPN_OWNER = "Owner";
    private static final String CPN_PRIORITY = "Priority";
    private static final String CPN_PERCENTCOMPLETE = "PercentComplete";
    private static final String CPN_DELETEONCOMPLETION = "DeleteOnCompletion";
    private static final String CPN_ERRORCODE = "ErrorCode";
    private static final String CPN_ERRORDESCRIPTION = "ErrorDescription";
    private static final String CPN_RECOVERYACTION = "RecoveryAction";
    private static final String CPN_OTHERRECOVERYACTION = "OtherRecoveryAction";
    
    private static final String CPN_INSTALLDATE = "InstallDate";
    private static final String CPN_OPERATIONALSTATUS = "OperationalStatus";
    private static final String CPN_STATUSDESCRIPTIONS = "StatusDescriptions";
    private static final String CPN_HEALTHSTATE = "HealthState";
    private static final String CPN_COMMUNICATIONSTATUS = "CommunicationStatus";
    private static final String CPN_DETAILEDSTATUS = "DetailedStatus";
    private static final String CPN_OPERATINGSTATUS = "OperatingStatus";
    private static final String CPN_PRIMARYSTATUS = "PrimaryStatus";
    private static final String CPN_CAPTION = "Caption";
    private static final String CPN_DESCRIPTION = "Description";
    private static final String CPN_ELEMENTNAME = "ElementName";
    
    
    // Defined Operational States
    public static final UnsignedInteger16 OPSTATUS_OK = new UnsignedInteger16(2);
    public static final UnsignedInteger16 OPSTATUS_ERROR = new UnsignedInteger16(6);
    public static final UnsignedInteger16 OPSTATUS_STARTING = new UnsignedInteger16(8);
    public static final UnsignedInteger16 OPSTATUS_STOPPED = new UnsignedInteger16(10);
    public static final UnsignedInteger16 OPSTATUS_DORMANT = new UnsignedInteger16(15);
    public static final UnsignedInteger16 OPSTATUS_COMPLETED = new UnsignedInteger16(17);

    // Property Data
    private String mInstanceID;
    private String mJobStatus;
    private CIMDateTime mTimeSubmitted;
    private CIMDateTime mStartTime;
    private CIMDateTime mElapsedTime;
    private UnsignedInteger32 mJobRunTimes;
    private UnsignedInteger8 mRunMonth;
    private Byte mRunDay;
    private Byte mRunDayOfWeek;
    private CIMDateTime mRunStartInterval;
    private UnsignedInteger16 mLocalOrUtcTime;
    private CIMDateTime mUntilTime;
    private String mElementName;
    private String mCaption;
    private String mDescription;
    private UnsignedInteger16 mOperatingStatus;
    private UnsignedInteger16 mPrimaryStatus;
    private UnsignedInteger16 mDetailedStatus;
    private UnsignedInteger16 mCommunicationStatus;
    private UnsignedInteger16 mHealthState;
    private String[] mStatusDescriptions;
    private UnsignedInteger16[] mOperationalStatus;
    private String mName;
    private CIMDateTime mInstallDate;
    private String mNotify;
    private String mOwner;
    private UnsignedInteger32 mPriority;
    private UnsignedInteger16 mPercentComplete;
    private boolean mDeleteOnCompletion;
    private UnsignedInteger16 mErrorCode;
    private String mErrorDescription;
    private UnsignedInteger16 mRecoveryAction;
    private String mOtherRecoveryAction;
    private CIMDateTime mTimeBeforeRemoval;
    private CIMDateTime mTimeOfLastStateChange;
    private UnsignedInteger16 mJobState;


    /**
     * Enumeration containing Job states
     */
    public enum JobState {
        New(new UnsignedInteger16(2)),
        Starting(new UnsignedInteger16(3)),
        Running(new UnsignedInteger16(4)),
        Suspended(new UnsignedInteger16(5)),
        Shutting_Down(new UnsignedInteger16(6)),
        Completed(new UnsignedInteger16(7)),
        Terminated(new UnsignedInteger16(8)),
        Killed(new UnsignedInteger16(9)),
        Exception(new UnsignedInteger16(10)),
        Service(new UnsignedInteger16(11)),
        Query_Pending(new UnsignedInteger16(12));

        private final UnsignedInteger16 mValue;

        private JobState(UnsignedInteger16 val) {
            mValue = val;
        }

        /**
         * Return the UnsignedInteger16 value corresponding to the job state.
         *
         * @return Job state represented by the enum as a UnsignedInteger16 value.
         */
        public UnsignedInteger16 getValue() {
            return mValue;
        }


        private static final Map<UnsignedInteger16, JobState> lookup = new HashMap<UnsignedInteger16, JobState>();

        static {
            for (JobState j : EnumSet.allOf(JobState.class)) {
                lookup.put(j.getValue(), j);
            }
        }

        /**
         * Return a JobState enum constant corresponding to the state value given as input.
         *
         * @return JobState value
         *
         * @param state - UnsignedInteger16 value of a particular state
         */
        public static JobState get(UnsignedInteger16 state) {
            return lookup.get(state);
        }
    };


    // It should never be possible to create an instance of CIM_ConcreteJob with no paramaters
    private CIM_ConcreteJob() {
        mClassName = "CIM_ConcreteJob";
    }

    /** Constructor using CIM Class Name and Job InstanceID
     *
     * @param className  - CIM Class Name
     * @param instanceID - Job InstanceID
     */
    public CIM_ConcreteJob(String className, String instanceID) {
        this();
        mClassName = className;
        mInstanceID = instanceID;
    }

    /**
     * Get the corresponding CIM Instance for this object.
     *
     * @param baseCIMOP - CIM Object Path that contains the namespace and hostname.
     *
     * @return CIM Instance
     */
    public CIMInstance getCIMInstance(CIMObjectPath baseCIMOP) {
        CIMObjectPath cop = getCIMObjectPath(baseCIMOP);

        CIMProperty<?>[] cp = new CIMProperty<?>[36];
        cp[0] = new CIMProperty<String>(CPN_INSTANCEID, CIMDataType.STRING_T, mInstanceID, true);
        cp[1] = new CIMProperty<String>(CPN_CAPTION,CIMDataType.STRING_T,mCaption);
        cp[2] = new CIMProperty<UnsignedInteger16>(CPN_COMMUNICATIONSTATUS,CIMDataType.UINT16_T,mCommunicationStatus);
        cp[3] = new CIMProperty<Boolean>(CPN_DELETEONCOMPLETION,CIMDataType.BOOLEAN_T,mDeleteOnCompletion);
        cp[4] = new CIMProperty<String>(CPN_DESCRIPTION,CIMDataType.STRING_T,mDescription);
        cp[5] = new CIMProperty<UnsignedInteger16>(CPN_DETAILEDSTATUS,CIMDataType.UINT16_T,mDetailedStatus);
        cp[6] = new CIMProperty<CIMDateTime>(CPN_ELAPSEDTIME,CIMDataType.DATETIME_T,mElapsedTime);
        cp[7] = new CIMProperty<String>(CPN_ELEMENTNAME,CIMDataType.STRING_T,mElementName);
        cp[8] = new CIMProperty<UnsignedInteger16>(CPN_ERRORCODE,CIMDataType.UINT16_T,mErrorCode);
        cp[9] = new CIMProperty<String>(CPN_ERRORDESCRIPTION,CIMDataType.STRING_T,mErrorDescription);
        cp[10] = new CIMProperty<UnsignedInteger16>(CPN_HEALTHSTATE,CIMDataType.UINT16_T,mHealthState);
        cp[11] = new CIMProperty<CIMDateTime>(CPN_INSTALLDATE,CIMDataType.DATETIME_T,mInstallDate);
        cp[12] = new CIMProperty<UnsignedInteger32>(CPN_JOBRUNTIMES,CIMDataType.UINT32_T,mJobRunTimes);
        cp[13] = new CIMProperty<UnsignedInteger16>(CPN_JOBSTATE,CIMDataType.UINT16_T,mJobState);
        cp[14] = new CIMProperty<String>(CPN_JOBSTATUS,CIMDataType.STRING_T,mJobStatus);
        cp[15] = new CIMProperty<UnsignedInteger16>(CPN_LOCALORUTCTIME,CIMDataType.UINT16_T,mLocalOrUtcTime);
        cp[16] = new CIMProperty<String>(CPN_NAME,CIMDataType.STRING_T,mName);
        cp[17] = new CIMProperty<String>(CPN_NOTIFY,CIMDataType.STRING_T,mNotify);
        cp[18] = new CIMProperty<UnsignedInteger16>(CPN_OPERATINGSTATUS,CIMDataType.UINT16_T,mOperatingStatus);
        cp[19] = new CIMProperty<UnsignedInteger16[]>(CPN_OPERATIONALSTATUS,CIMDataType.UINT16_ARRAY_T,mOperationalStatus);
        cp[20] = new CIMProperty<String>(CPN_OTHERRECOVERYACTION,CIMDataType.STRING_T,mOtherRecoveryAction);
        cp[21] = new CIMProperty<String>(CPN_OWNER,CIMDataType.STRING_T,mOwner);
        cp[22] = new CIMProperty<UnsignedInteger16>(CPN_PERCENTCOMPLETE,CIMDataType.UINT16_T,mPercentComplete);
        cp[23] = new CIMProperty<UnsignedInteger16>(CPN_PRIMARYSTATUS,CIMDataType.UINT16_T,mPrimaryStatus);
        cp[24] = new CIMProperty<UnsignedInteger32>(CPN_PRIORITY,CIMDataType.UINT32_T,mPriority);
        cp[25] = new CIMProperty<UnsignedInteger16>(CPN_RECOVERYACTION,CIMDataType.UINT16_T,mRecoveryAction);
        cp[26] = new CIMProperty<Byte>(CPN_RUNDAY,CIMDataType.SINT8_T,mRunDay);
        cp[27] = new CIMProperty<Byte>(CPN_RUNDAYOFWEEK,CIMDataType.SINT8_T,mRunDayOfWeek);
        cp[28] = new CIMProperty<UnsignedInteger8>(CPN_RUNMONTH,CIMDataType.UINT8_T,mRunMonth);
        cp[29] = new CIMProperty<CIMDateTime>(CPN_RUNSTARTINTERVAL,CIMDataType.DATETIME_T,mRunStartInterval);
        cp[30] = new CIMProperty<CIMDateTime>(CPN_STARTTIME,CIMDataType.DATETIME_T,mStartTime);
        cp[31] = new CIMProperty<String[]>(CPN_STATUSDESCRIPTIONS,CIMDataType.STRING_ARRAY_T,mStatusDescriptions);
        cp[32] = new CIMProperty<CIMDateTime>(CPN_TIMEBEFOREREMOVAL,CIMDataType.DATETIME_T,mTimeBeforeRemoval);
        cp[33] = new CIMProperty<CIMDateTime>(CPN_TIMEOFLASTSTATECHANGE,CIMDataType.DATETIME_T,mTimeOfLastStateChange);
        cp[34] = new CIMProperty<CIMDateTime>(CPN_TIMESUBMITTED,CIMDataType.DATETIME_T,mTimeSubmitted);
        cp[35] = new CIMProperty<CIMDateTime>(CPN_UNTILTIME,CIMDataType.DATETIME_T,mUntilTime);
        return new CIMInstance(cop,cp);
    }

    /**
     * Get the corresponding CIM Object path for this object.
     *
     * @param baseCIMOP - CIM Object Path that contains the namespace and hostname.
     *
     * @return CIM Object Path
     */
    public CIMObjectPath getCIMObjectPath(CIMObjectPath baseCIMOP) {
        CIMProperty<?>[] cpArray = new CIMProperty<?>[1];
        cpArray[0] = new CIMProperty<String>(CPN_INSTANCEID, CIMDataType.STRING_T, mInstanceID, true);

        CIMObjectPath cop = new CIMObjectPath(baseCIMOP.getScheme(), baseCIMOP.getHost(), baseCIMOP.getPort(), baseCIMOP.getNamespace(), mClassName, cpArray);
        return cop;
    }

    /**
     * Get CommunicationStatus.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getCommunicationStatus() {
        return mCommunicationStatus;
    }

    /**
     * Get DeleteOnCompletion.
     *
     * @return Boolean value of true or false
     */
    public Boolean getDeleteOnCompletion() {
        return mDeleteOnCompletion;
    }

    /**
     * Get DetailedStatus.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getDetailedStatus() {
        return mDetailedStatus;
    }

    /**
     * Get ElapsedTime.
     *
     * @return CIMDateTime object or null if not set
     */
    public CIMDateTime getElapsedTime() {
        return mElapsedTime;
    }

    /**
     * Get ElementName.
     *
     * @return String value or null if not set
     */
    public String getElementName() {
        return mElementName;
    }

    /**
     * Get ErrorCode.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getErrorCode() {
        return mErrorCode;
    }

    /**
     * Get ErrorDescription.
     *
     * @return String value or null if not set
     */
    public String getErrorDescription() {
        return mErrorDescription;
    }

    /**
     * Get HealthState.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getHealthState() {
        return mHealthState;
    }

    /**
     * Get InstallDate.
     *
     * @return CIMDateTime object or null if not set
     */
    public CIMDateTime getInstallDate() {
        return mInstallDate;
    }

    /**
     * Get InstanceID.
     *
     * @return String value or null if not set
     */
    public String getInstanceID() {
        return mInstanceID;
    }

    /**
     * Get JobRunTimes.
     *
     * @return UnsignedInteger32 value or null if not set
     */
    public UnsignedInteger32 getJobRunTimes() {
        return mJobRunTimes;
    }

    /**
     * Get JobState.
     *
     * @return JobState enum value or null if not set
     */
    public JobState getJobState() {
        return JobState.get(mJobState);
    }
    

    /**
     * Get JobStatus.
     *
     * @return String value or null if not set
     */
    public String getJobStatus() {
        return mJobStatus;
    }

    /**
     * Get LocalOrUtcTime.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getLocalOrUtcTime() {
        return mLocalOrUtcTime;
    }

    /**
     * Get Name.
     *
     * @return String value or null if not set
     */
    public String getName() {
        return mName;
    }

    /**
     * Get Notify.
     *
     * @return String value or null if not set
     */
    public String getNotify() {
        return mNotify;
    }

    /**
     * Get OperatingStatus.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getOperatingStatus() {
        return mOperatingStatus;
    }

    /**
     * Get OperationalStatus.
     *
     * @return Array of UnsignedInteger16 values or null if not set
     */
    public UnsignedInteger16[] getOperationalStatus() {
        return mOperationalStatus;
    }

    /**
     * Get OtherRecoveryAction.
     *
     * @return String value or null if not set
     */
    public String getOtherRecoveryAction() {
        return mOtherRecoveryAction;
    }

    /**
     * Get Owner.
     *
     * @return String value or null if not set
     */
    public String getOwner() {
        return mOwner;
    }

    /**
     * Get PercentComplete.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getPercentComplete() {
        return mPercentComplete;
    }

    /**
     * Get PrimaryStatus.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getPrimaryStatus() {
        return mPrimaryStatus;
    }

    /**
     * Get Priority.
     *
     * @return UnsignedInteger32 value or null if not set
     */
    public UnsignedInteger32 getPriority() {
        return mPriority;
    }

    /**
     * Get RecoveryAction.
     *
     * @return UnsignedInteger16 value or null if not set
     */
    public UnsignedInteger16 getRecoveryAction() {
        return mRecoveryAction;
    }

    /**
     * Get RunDay.
     *
     * @return Byte value or null if not set
     */
    public Byte getRunDay() {
        return mRunDay;
    }

    /**
     * Get RunDayOfWeek.
     *
     * @return Byte value or null if not set
     */
    public Byte getRunDayOfWeek() {
        return mRunDayOfWeek;
    }

    /**
     * Get RunMonth.
     *
     * @return UnsignedInteger8 value or null if not set
     */
    public UnsignedInteger8 getRunMonth() {
        return mRunMonth;
    }

    /**
     * Get RunStartInterval.
     *
     * @return CIMDataTime object or null if not set
     */
    public CIMDateTime getRunStartInterval() {
        return mRunStartInterval;
    }

    /**
     * Get StartTime.
     *
     * @return CIMDataTime object or null if not set
     */
    public CIMDateTime getStartTime() {
        return mStartTime;
    }

    /**
     * Get StatusDescriptions.
     *
     * @return Strings array or null if not set
     */
    public String[] getStatusDescriptions() {
        return mStatusDescriptions;
    }

    /**
     * Get TimeBeforeRemoval.
     *
     * @return CIMDataTime object or null if not set
     */
    public CIMDateTime getTimeBeforeRemoval() {
        return mTimeBeforeRemoval;
    }

    /**
     * Get TimeOfLastStateChange.
     *
     * @return CIMDataTime object or null if not set
     */
    public CIMDateTime getTimeOfLastStateChange() {
        return mTimeOfLastStateChange;
    }

    /**
     * Get TimeSubmitted.
     *
     * @return CIMDataTime object or null if not set
     */
    public CIMDateTime getTimeSubmitted() {
        return mTimeSubmitted;
    }

    /**
     * Get UntilTime.
     *
     * @return CIMDataTime object or null if not set
     */
    public CIMDateTime getUntilTime() {
        return mUntilTime;
    }

    /**
     * Get Caption.
     *
     * @return String value or null if not set
     */
    public String getCaption() {
        return mCaption;
    }

    /**
     * Get Description.
     *
     * @return String value or null if not set
     */
    public String getDescription() {
        return mDescription;
    }


    /**
     * Set Caption.
     *
     * @param caption - the String caption of the object
     *
     * @return void
     */
    public void setCaption(String caption) {
        mCaption = caption;
    }

    /**
     * Set CommunicationStatus.
     *
     * @param communicationStatus - the UnsignedInteger16 communication status of the object
     *
     * @return void
     */
    public void setCommunicationStatus(UnsignedInteger16 communicationStatus) {
        mCommunicationStatus = communicationStatus;
    }

    /**
     * Set DeleteOnCompletion.
     *
     * @param deleteOnCompletion - the Boolean that indicates if a job should be deleted when it completes
     *
     * @return void
     */
    public void setDeleteOnCompletion(Boolean deleteOnCompletion) {
        mDeleteOnCompletion = deleteOnCompletion;
    }

    /**
     * Set Description.
     *
     * @param description - a String that identifies the object
     *
     * @return void
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Set DetailedStatus.
     *
     * @param detailedStatus - the UnsignedInteger16 detailed status of the object
     *
     * @return void
     */
    public void setDetailedStatus(UnsignedInteger16 detailedStatus) {
        mDetailedStatus = detailedStatus;
    }

    /**
     * Set ElapsedTime.
     *
     * @param elapsedTime - the CIMDateTime elapsedTime of the object
     *
     * @return void
     */
    public void setElapsedTime(CIMDateTime elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    /**
     * Set ElementName.
     *
     * @param elementName - the String name of the object
     *
     * @return void
     */
    public void setElementName(String elementName) {
        mElementName = elementName;
    }

    /**
     * Set ErrorCode.
     *
     * @param errorCode - the UnsignedInteger16 errorCode of the object
     *
     * @return void
     */
    public void setErrorCode(UnsignedInteger16 errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * Set ErrorDescription.
     *
     * @param errorDescription - a String that identifies the object
     *
     * @return void
     */
    public void setErrorDescription(String errorDescription) {
        mErrorDescription = errorDescription;
    }

    /**
     * Set HealthState.
     *
     * @param healthState - the UnsignedInteger16 healthState of the object
     *
     * @return void
     */
    public void setHealthState(UnsignedInteger16 healthState) {
        mHealthState = healthState;
    }

    /**
     * Set InstallDate.
     *
     * @param installDate - the CIMDateTime installDate of the object
     *
     * @return void
     */
    public void setInstallDate(CIMDateTime installDate) {
         mInstallDate = installDate;
    }

    /**
     * Set JobRunTimes.
     *
     * @param jobRunTimes - the UnsignedInteger32 jobRunTimes of the object
     *
     * @return void
     */
    public void setJobRunTimes(UnsignedInteger32 jobRunTimes) {
        mJobRunTimes = jobRunTimes;
    }

    /**
     * Set JobState.
     *
     * @param jobState - the JobState enum of the object
     *
     * @return void
     */
    public void setJobState(JobState jobState) {
        mJobState = jobState.getValue();
    }

    /**
     * Set JobState.
     *
     * @param jobState - the UnsignedInteger16 jobState of the object
     *
     * @return void
     */
    public void setJobState(UnsignedInteger16 jobState) {
        mJobState = jobState;
    }

    /**
     * Set JobStatus.
     *
     * @param jobStatus - the String jobStatus of the object
     *
     * @return void
     */
    public void setJobStatus(String jobStatus) {
        mJobStatus = jobStatus;
    }

    /**
     * Set LocalOrUtcTime.
     *
     * @param localOrUtcTime - the UnsignedInteger16 localOrUtcTime of the object
     *
     * @return void
     */
    public void setLocalOrUtcTime(UnsignedInteger16 localOrUtcTime) {
        mLocalOrUtcTime = localOrUtcTime;
    }

    /**
     * Set Name.
     *
     * @param name - a String that identifies the object
     *
     * @return void
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Set Notify.
     *
     * @param notify - the String notify of the object
     *
     * @return void
     */
    public void setNotify(String notify) throws IllegalArgumentException {
        mNotify = notify;
    }

    /**
     * Set OperatingStatus.
     *
     * @param operatingStatus - the UnsignedInteger16 operatingStatus of the object
     *
     * @return void
     */
    public void setOperatingStatus(UnsignedInteger16 operatingStatus) {
        mOperatingStatus = operatingStatus;
    }

    /**
     * Set OperationalStatus.
     *
     * @param operationalStatus - the Array of UnsignedInteger16 operationalStatus of the object
     *
     * @return void
     */
    public void setOperationalStatus(UnsignedInteger16[] operationalStatus) {
        mOperationalStatus = operationalStatus;
    }

    /**
     * Set OtherRecoveryAction.
     *
     * @param otherRecoveryAction - the String otherRecoveryAction of the object
     *
     * @return void
     */
    public void setOtherRecoveryAction(String otherRecoveryAction) {
        mOtherRecoveryAction = otherRecoveryAction;
    }

    /**
     * Set Owner.
     *
     * @param owner - the String owner of the object
     *
     * @return void
     */
    public void setOwner(String owner) throws IllegalArgumentException {
        mOwner = owner;
    }

    /**
     * Set PercentComplete.
     *
     * @param percentComplete - the UnsignedInteger16 percentComplete of the object
     *
     * @return void
     */
    public void setPercentComplete(UnsignedInteger16 percentComplete) {
        mPercentComplete = percentComplete;
    }

    /**
     * Set PrimaryStatus.
     *
     * @param primaryStatus - the UnsignedInteger16 primaryStatus of the object
     *
     * @return void
     */
    public void setPrimaryStatus(UnsignedInteger16 primaryStatus) {
        mPrimaryStatus = primaryStatus;
    }

    /**
     * Set Priority.
     *
     * @param priority - the UnsignedInteger32 priority of the object
     *
     * @return void
     */
    public void setPriority(UnsignedInteger32 priority) {
        mPriority = priority;
    }

    /**
     * Set RecoveryAction.
     *
     * @param recoveryAction - the UnsignedInteger16 recoveryAction of the object
     *
     * @return void
     */
    public void setRecoveryAction(UnsignedInteger16 recoveryAction) {
        mRecoveryAction = recoveryAction;
    }

    /**
     * Set RunDay.
     *
     * @param runDay - the Byte runDay of the object
     *
     * @return void
     */
    public void setRunDay(Byte runDay) {
        mRunDay = runDay;
    }

    /**
     * Set RunDayOfWeek.
     *
     * @param runDayOfWeek - the Byte runDayOfWeek of the object
     *
     * @return void
     */
    public void setRunDayOfWeek(Byte runDayOfWeek) {
        mRunDayOfWeek = runDayOfWeek;
    }

    /**
     * Set RunMonth.
     *
     * @param runMonth - the UnsignedInteger8 runMonth of the object
     *
     * @return void
     */
    public void setRunMonth(UnsignedInteger8 runMonth) {
        mRunMonth = runMonth;
    }

    /**
     * Set RunStartInterval.
     *
     * @param runStartInterval - the CIMDateTime runStartInterval of the object
     *
     * @return void
     */
    public void setRunStartInterval(CIMDateTime runStartInterval) {
        mRunStartInterval = runStartInterval;
    }

    /**
     * Set StartTime.
     *
     * @param startTime - the CIMDateTime startTime of the object
     *
     * @return void
     */
    public void setStartTime(CIMDateTime startTime) {
        mStartTime = startTime;
    }

    /**
     * Set StatusDescriptions.
     *
     * @param statusDescriptions - the Array of String statusDescriptions of the object
     *
     * @return void
     */
    public void setStatusDescriptions(String[] statusDescriptions) {
        mStatusDescriptions = statusDescriptions;
    }

    /**
     * Set TimeBeforeRemoval.
     *
     * @param timeBeforeRemoval - the CIMDateTime timeBeforeRemoval of the object
     *
     * @return void
     */
    public void setTimeBeforeRemoval(CIMDateTime timeBeforeRemoval) {
        mTimeBeforeRemoval = timeBeforeRemoval;
    }

    /**
     * Set TimeOfLastStateChange.
     *
     * @param timeOfLastStateChange - the CIMDateTime timeOfLastStateChange of the object
     *
     * @return void
     */
    public void setTimeOfLastStateChange(CIMDateTime timeOfLastStateChange) {
        mTimeOfLastStateChange = timeOfLastStateChange;
    }

    /**
     * Set TimeSubmitted.
     *
     * @param timeSubmitted - the CIMDateTime timeSubmitted of the object
     *
     * @return void
     */
    public void setTimeSubmitted(CIMDateTime timeSubmitted) {
        mTimeSubmitted = timeSubmitted;
    }

    /**
     * Set UntilTime.
     *
     * @param untilTime - the CIMDateTime untilTime of the object
     *
     * @return void
     */
    public void setUntilTime(CIMDateTime untilTime) {
        mUntilTime = untilTime;
    }
}
