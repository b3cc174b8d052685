/*
 * Serves the association between a job and the element that owns it, building every answer on the
 * fly from the job implementations registered with JobService. Each lookup asks JobService for the
 * implementations registered under the requested class name. It then compares each
 * implementation's job path and owning-element path with the paths the caller gave.
 * generateInstance and generateObjectPath build the association instance that enumerateInstances,
 * getInstance and references return; both references in it are keys. The handle saved by
 * initialize is used only by associators, so initialize must run before associators is called.
 */
package com.ws.wbem.provider.jobservice;

import com.ws.wbem.CloseableIteratorImpl;
import com.ws.wbem.GenericOperationErrors;

import java.util.ArrayList;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.provider.IndicationProvider;
import javax.wbem.provider.ProviderHandle;
import javax.wbem.provider.PullAssociatorProvider;
import javax.wbem.provider.PullInstanceProvider;

public class JobServiceOwningJobElementProvider implements IndicationProvider,
		PullInstanceProvider, PullAssociatorProvider {
	/**
	 * Names of the two reference properties. generateInstance and generateObjectPath both use
	 * them, so the path keys and the instance properties always have the same names and values.
	 */
	private final static String CPN_OWNINGELEMENT = "OwningElement";
	private final static String CPN_OWNEDELEMENT = "OwnedElement";
	
	/**
	 * Null until initialize runs; associators dereferences it to fetch the owning element.
	 */
	private ProviderHandle mHandle;
	
	/* (non-Javadoc)
	 * @see javax.wbem.provider.IndicationProvider#activateFilter(javax.cim.CIMInstance, javax.cim.CIMInstance, javax.cim.CIMInstance)
	 */
	public void activateFilter(CIMInstance arg0, CIMInstance arg1,
			CIMInstance arg2) throws WBEMException {
		// No indications come from this provider, so every filter call fails with
		// CIM_ERR_NOT_SUPPORTED.
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullAssociatorProvider#associators(javax.cim.CIMObjectPath, javax.cim.CIMObjectPath, java.lang.String, java.lang.String, java.lang.String, java.lang.String[], java.lang.String, java.lang.String, boolean)
	 */
	public CloseableIterator<CIMInstance> associators(
			CIMObjectPath objectPath, CIMObjectPath associatedWith,
			String associationClass, String associatedClass,
			String firstRoleName, String[] propertyList,
			String associatedRoleName, String query, boolean localOnly)
			throws WBEMException {
		ArrayList<CIMInstance> instances = new ArrayList<CIMInstance>();
		// Implementations are looked up by the class name of objectPath. A class with no
		// registrations gets null here, and the method then returns an empty iterator.
		ArrayList<JobImplementation> implementations = JobService.getRegisteredImplementations(objectPath.getObjectName());
		if (null != implementations) {
			String className;
			JobImplementation implementation;
			for (int i = 0; i < implementations.size(); i++) {
				implementation = implementations.get(i);
				className = implementation.getOwningJobElementClassName();
				// Only implementations whose association class matches the requested one, ignoring
				// case, and that currently hold a job take part.
				if (null != className && className.equalsIgnoreCase(objectPath.getObjectName())
						&& null != implementation.getJob()) {
					CIM_ConcreteJob job = implementation.getJob();
					CIMObjectPath jobPath = job.getCIMObjectPath(associatedWith);
					CIMObjectPath exposingPath = implementation.getOwningElement();
					// equalsModelPath compares class name and keys, so host or namespace
					// differences do not block a match. When the source is the job, its single
					// owning element is read through the provider handle and the loop ends.
					if (associatedWith.equalsModelPath(jobPath)) {
						CIMInstance instance = mHandle.getInstance(exposingPath, propertyList);
						instances.add(instance);
						break;
					} else if (associatedWith.equalsModelPath(exposingPath)) {
						CIMInstance instance = job.getCIMInstance(associatedWith);
						// The job instance is narrowed to propertyList here; for the owning
						// element, the handle's getInstance receives propertyList instead.
						instance = instance.filterProperties(propertyList);
						instances.add(instance);
					}
				}
			}
		}
		return new CloseableIteratorImpl<CIMInstance>(instances.iterator());
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.IndicationProvider#authorizeFilter(javax.cim.CIMInstance, javax.cim.CIMInstance, javax.cim.CIMInstance)
	 */
	public void authorizeFilter(CIMInstance arg0, CIMInstance arg1,
			CIMInstance arg2) throws WBEMException {
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullAssociatorProvider#close()
	 */
	public void close() throws WBEMException {
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#createInstance(javax.cim.CIMInstance)
	 */
	public CIMObjectPath createInstance(CIMInstance instance)
			throws WBEMException {
		// Association instances exist only as a view of registered jobs, so create, modify and
		// delete are all refused.
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(instance.getObjectPath(), 
				"CreateInstance", instance.getClassName());	
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.IndicationProvider#deActivateFilter(javax.cim.CIMInstance, javax.cim.CIMInstance, javax.cim.CIMInstance)
	 */
	public void deActivateFilter(CIMInstance arg0, CIMInstance arg1,
			CIMInstance arg2) throws WBEMException {
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#deleteInstance(javax.cim.CIMObjectPath)
	 */
	public void deleteInstance(CIMObjectPath arg0) throws WBEMException {
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(arg0, 
				"DeleteInstance", arg0.getObjectName());
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#enumerateInstances(javax.cim.CIMObjectPath, java.lang.String[], java.lang.String, java.lang.String, boolean)
	 */
	public CloseableIterator<CIMInstance> enumerateInstances(
			CIMObjectPath path, String[] propertyList, String query, String queryLang,
			boolean firstResultOnly) throws WBEMException {
		// Unlike associators and references, this method does not compare
		// getOwningJobElementClassName with the requested class. Every registered implementation
		// that has both a job and an owning element yields one instance, named with the
		// implementation's own class.
		ArrayList<CIMInstance> instances = new ArrayList<CIMInstance>();
		ArrayList<JobImplementation> implementations = 
			JobService.getRegisteredImplementations(path.getObjectName());
		if (null != implementations) {
			JobImplementation implementation;
			CIM_ConcreteJob job;
			CIMObjectPath exposingElementPath;
			CIMObjectPath jobPath;
			for (int i = 0; i < implementations.size(); i++) {
				implementation = implementations.get(i);
				job = implementation.getJob();
				if (null != job) {
					exposingElementPath = implementation.getOwningElement();
					if (null != exposingElementPath) {
						// Scheme, host, port and namespace of the generated association path also
						// come from path, through generateObjectPath.
						jobPath = job.getCIMObjectPath(path);
						CIMInstance instance = generateInstance(
								implementation.getOwningJobElementClassName(), path, 
								exposingElementPath, jobPath);
						// Filtering happens after the instance is built, so the object path keeps
						// both keys whatever propertyList holds.
						instance = instance.filterProperties(propertyList);
						instances.add(instance);
					}
				}
			}
		}
		return new CloseableIteratorImpl<CIMInstance>(instances.iterator());
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#execQuery(javax.cim.CIMObjectPath, java.lang.String, java.lang.String)
	 */
	public CloseableIterator<CIMInstance> execQuery(CIMObjectPath arg0,
			String arg1, String arg2) throws WBEMException {
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(arg0, 
				"ExecuteQuery", arg0.getObjectName());	
	}

	/**
	 * Builds the association from a path made by generateObjectPath and the same two reference
	 * values as properties, so keys and properties agree.
	 */
	private CIMInstance generateInstance(String owningJobElementClassName, 
			CIMObjectPath path, CIMObjectPath exposingElementPath,
			CIMObjectPath jobPath) {
		CIMObjectPath instancePath = generateObjectPath(owningJobElementClassName, path, 
				exposingElementPath, jobPath);
		// Each reference type is named after the class of the referenced path, and the trailing
		// true flags the property as a key.
		CIMProperty[] properties = {
				new CIMProperty(CPN_OWNINGELEMENT, 
						new CIMDataType(exposingElementPath.getObjectName()), 
						exposingElementPath, true),
				new CIMProperty(CPN_OWNEDELEMENT, 
						new CIMDataType(jobPath.getObjectName()), 
						jobPath, true)
		};
		CIMInstance instance = new CIMInstance(instancePath, properties);
		return instance;
	}
	
	/**
	 * Location comes from path, but the class name comes from the implementation. For example, a
	 * request path on host h in namespace n gives a path of class owningJobElementClassName on h
	 * in n, keyed by OwningElement and OwnedElement.
	 */
	private CIMObjectPath generateObjectPath(String owningJobElementClassName,
			CIMObjectPath path, CIMObjectPath exposingElementPath,
			CIMObjectPath jobPath) {
		CIMProperty[] properties = {
				new CIMProperty(CPN_OWNINGELEMENT, 
						new CIMDataType(exposingElementPath.getObjectName()), 
						exposingElementPath, true),
				new CIMProperty(CPN_OWNEDELEMENT, 
						new CIMDataType(jobPath.getObjectName()), 
						jobPath, true)
		};
		CIMObjectPath objectPath = new CIMObjectPath(path.getScheme(), 
				path.getHost(), path.getPort(), path.getNamespace(), 
				owningJobElementClassName, properties);
		return objectPath;
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#getInstance(javax.cim.CIMObjectPath, java.lang.String[])
	 */
	public CIMInstance getInstance(CIMObjectPath objectPath,
			String[] propertyList) throws WBEMException {
		CIMInstance result = null;
		// The OwnedElement key picks the job; the OwningElement key is read only after a job has
		// matched.
		CIMProperty ownedElementProperty = objectPath.getKey(CPN_OWNEDELEMENT);
		CIMObjectPath ownedElementPath = (CIMObjectPath)ownedElementProperty.getValue();
		if (null != ownedElementPath) {
			ArrayList<JobImplementation> implementations = 
				JobService.getRegisteredImplementations(objectPath.getObjectName());
			if (null != implementations) {
				JobImplementation implementation;
				CIMObjectPath exposingElementPath;
				CIM_ConcreteJob job;
				CIMObjectPath valueObjectPath;
				for (int i = 0; i < implementations.size(); i++) {
					implementation = implementations.get(i);
					job = implementation.getJob();
					if (null == job) {
						continue;
					}
					valueObjectPath = job.getCIMObjectPath(objectPath);
					// The first implementation whose job path matches the OwnedElement key decides
					// the outcome, even if its owning element then fails to match.
					if (ownedElementPath.equalsModelPath(valueObjectPath)) {
						CIMProperty exposingElementProperty = objectPath.getKey(CPN_OWNINGELEMENT);
						CIMObjectPath keyPath = (CIMObjectPath)exposingElementProperty.getValue();
						exposingElementPath = implementation.getOwningElement();
						// The OwningElement key must equal the registered owning element as well;
						// otherwise result stays null.
						if (null != exposingElementPath && exposingElementPath.equalsModelPath(keyPath)) {
							result = generateInstance(implementation.getOwningJobElementClassName(), 
									objectPath, exposingElementPath, ownedElementPath);
							result = result.filterProperties(propertyList);
						}
						// Only the first implementation owning this job is considered
						break;
					}
				}
			}
		}
		// Every miss ends here as instance not found: an empty OwnedElement value, no
		// registrations, no matching job, or a mismatched owning element.
		if (null == result) {
			throw GenericOperationErrors.getInstanceNotFoundException(objectPath, "GetInstance", null);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullAssociatorProvider#initialize(javax.wbem.provider.ProviderHandle)
	 */
	public void initialize(ProviderHandle handle) throws WBEMException {
		// Saved for associators, which reads owning-element instances through it.
		mHandle = handle;
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#invokeMethod(javax.cim.CIMObjectPath, java.lang.String, javax.cim.CIMArgument[], javax.cim.CIMArgument[])
	 */
	public Object invokeMethod(CIMObjectPath arg0, String arg1,
			CIMArgument<?>[] arg2, CIMArgument<?>[] arg3) throws WBEMException {
		// No extrinsic methods are defined on this association, so every call reports no such
		// method.
		throw GenericOperationErrors.getNoSuchMethodException(arg0, arg1, "InvokeMethod");
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullInstanceProvider#modifyInstance(javax.cim.CIMInstance, java.lang.String[])
	 */
	public void modifyInstance(CIMInstance instance, String[] propertiesToModify)
			throws WBEMException {
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(instance.getObjectPath(), 
				"ModifyInstance", instance.getClassName());
	}

	/* (non-Javadoc)
	 * @see javax.wbem.provider.PullAssociatorProvider#references(javax.cim.CIMObjectPath, javax.cim.CIMObjectPath, java.lang.String, java.lang.String[], java.lang.String, java.lang.String, boolean)
	 */
	public CloseableIterator<CIMInstance> references(CIMObjectPath objectPath, 
			CIMObjectPath referenceObjectPath, String resultClass, 
			String[] propertyList, String role, String resultRole, 
			boolean localOnly) throws WBEMException {
		// Matches implementations the same way as associators, but returns the association
		// instance itself rather than the object at the other end.
		ArrayList<CIMInstance> instances = new ArrayList<CIMInstance>();
		ArrayList<JobImplementation> implementations = JobService.getRegisteredImplementations(objectPath.getObjectName());
		if (null != implementations) {
			String className;
			JobImplementation implementation;
			for (int i = 0; i < implementations.size(); i++) {
				implementation = implementations.get(i);
				className = implementation.getOwningJobElementClassName();
				if (null != className && className.equalsIgnoreCase(objectPath.getObjectName())
						&& null != implementation.getJob()) {
					CIM_ConcreteJob job = implementation.getJob();
					CIMObjectPath jobPath = job.getCIMObjectPath(referenceObjectPath);
					CIMObjectPath exposingPath = implementation.getOwningElement();
					if (referenceObjectPath.equalsModelPath(jobPath)) {
						// referenceObjectPath is the base for the generated path, so the
						// association takes its scheme, host, port and namespace from the source
						// object.
						CIMInstance instance = generateInstance(implementation.getOwningJobElementClassName(), 
								referenceObjectPath, exposingPath, jobPath);
						instance = instance.filterProperties(propertyList);
						instances.add(instance);
						// A job has one owning element, so one association is enough and the
						// search stops.
						break;
					} else if (referenceObjectPath.equalsModelPath(exposingPath)) {
						// The source is the owning element, and the loop continues so that each
						// job it owns yields its own association instance.
						CIMInstance instance = generateInstance(implementation.getOwningJobElementClassName(), 
								referenceObjectPath, exposingPath, jobPath);
						instance = instance.filterProperties(propertyList);
						instances.add(instance);
					}
				}
			}
		}
		// Yields an empty iterator when nothing matched.
		return new CloseableIteratorImpl<CIMInstance>(instances.iterator());
	}

}
