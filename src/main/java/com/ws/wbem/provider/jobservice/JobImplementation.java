package com.ws.wbem.provider.jobservice;

import javax.cim.CIMObjectPath;

/**
 * Implementaion details of a job. The registered implementations will be
 * called for the purspose of computing the relationships among Jobs and Jobs
 * and elements
 * 
 * 
 */
public interface JobImplementation
{
	/**
	 * Return the OwningElmeent object path. MUST be the endpoint of an object
	 * path representing the Job
	 * 
	 * @return
	 */
	public CIMObjectPath getOwningElement();

	/**
	 * Returns a job object that represent the current job
	 * 
	 * @return
	 */
	public CIM_ConcreteJob getJob();

	/**
	 * Returns the method result if the job given a reference point to the job,
	 * otherwise, null
	 * 
	 * @return
	 */
	public CIM_MethodResult getMethodResult();

	/**
	 * Return the element to be associated with the job
	 * 
	 * @return
	 */
	public CIMObjectPath[] getAffectedElements();

	/**
	 * Returns the class name of the OwningJobElement
	 * 
	 * @return
	 */
	public String getOwningJobElementClassName();


	/**
	 * Returns the class name of the JobMethodResult. It can be null, but if
	 * the method result is supported, then it MUST be considered
	 * 
	 * @return
	 */
	public String getAssociatedJobMethodResultClassName();


	/**
	 * Returns the class names of AffectedJobElement. It can be null, but if
	 * the job exposes in someway the class to be associated to a job then this
	 * value must be considered
	 * 
	 * @return
	 */
	public String[] getAffectedJobElementClassName();
}
