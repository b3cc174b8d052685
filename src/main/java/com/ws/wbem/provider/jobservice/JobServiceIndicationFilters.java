/*
 * Holds the filter query strings for which CIM_ConcreteJob indications are offered. These cover
 * job creation, plus modifications where JobState or PercentComplete changes or OperationalStatus
 * holds a given pair of values. Each modification filter comes in two forms. One qualifies
 * properties with the class name and tests OperationalStatus as an array with ANY and [*]. The
 * older form uses bare property names and compares OperationalStatus as a single value.
 */
package com.ws.wbem.provider.jobservice;

/**
 * This class contains all the supported filter queries this provides indications for
 */
public class JobServiceIndicationFilters
{
	// Jobreports for notify on completion
	// using query JobState
	public static final String QUERY_INSTMODIFICATION_JOB_STATE =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "SourceInstance.CIM_ConcreteJob::JobState <> PreviousInstance.CIM_ConcreteJob::JobState";
	// using the incorrect deprecated query
	public static final String QUERY_INSTMODIFICATION_JOB_STATE_DEPRECATED =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "SourceInstance.JobState <> PreviousInstance.JobState";

	// using query OperationStatus (Complete, OK)
	public static final String QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_OK =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "ANY SourceInstance.CIM_ConcreteJob::OperationalStatus[*] = 17 AND ANY SourceInstance.CIM_ConcreteJob::OperationalStatus[*] = 2";
	// using deprecated incorrect query
	public static final String QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_OK_DEPRECATED =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "SourceInstance.OperationalStatus = 17 AND SourceInstance.OperationalStatus = 2";

	// using query OperationStatus (Complete, Error)
	public static final String QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_ERROR =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "ANY SourceInstance.CIM_ConcreteJob::OperationalStatus[*] = 17 AND ANY SourceInstance.CIM_ConcreteJob::OperationalStatus[*] = 6";
	// using deprecated incorrect query
	public static final String QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_ERROR_DEPRECATED =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "SourceInstance.OperationalStatus = 17 AND SourceInstance.OperationalStatus = 6";

	// Jobreports for progressreport during execution
	// using query PercentComplete
	public static final String QUERY_INSTMODIFICATION_PERCENT_COMPLETE =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "SourceInstance.CIM_ConcreteJob::PercentComplete <> PreviousInstance.CIM_ConcreteJob::PercentComplete";
	// using deprecated Incorrect query
	public static final String QUERY_INSTMODIFICATION_PERCENT_COMPLETE_DEPRECATED =
		"SELECT * FROM CIM_InstModification WHERE SourceInstance ISA CIM_ConcreteJob AND "
				+ "SourceInstance.PercentComplete <> PreviousInstance.PercentComplete";

	// Job creation
	public static final String QUERY_INSTCREATION = "SELECT * FROM CIM_InstCreation WHERE SourceInstance ISA CIM_ConcreteJob";

	/**
	 * Collects all nine query constants, both forms of each modification filter plus the creation
	 * filter, so a filter's query string can be matched against this single list. A new query
	 * constant is not part of this list until it is added here as well.
	 */
	public static final String[] SUPPORTED_INDICATIONS =
		new String[] { QUERY_INSTMODIFICATION_PERCENT_COMPLETE, QUERY_INSTMODIFICATION_PERCENT_COMPLETE_DEPRECATED,
			QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_OK, QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_OK_DEPRECATED,
			QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_ERROR, QUERY_INSTMODIFICATION_OPSTATUS_COMPLETE_ERROR_DEPRECATED,
			QUERY_INSTMODIFICATION_JOB_STATE, QUERY_INSTMODIFICATION_JOB_STATE_DEPRECATED, QUERY_INSTCREATION };
}
