/*
 * Keeps the list of allowed indication filter queries and a subscription count per active filter,
 * keyed by the filter text after its whitespace is collapsed and it is lowercased. authorize
 * rejects filters absent from the allowed list. activate and deactivate raise and lower the count
 * under a lock on the map, and isActive reports whether a count entry exists.
 */
package com.ws.wbem.provider.jobservice;

import java.util.concurrent.ConcurrentHashMap;

import javax.wbem.WBEMException;

public class IndicationManager
{
	/**
	 * A null constructor argument becomes an empty list, so every authorize call then throws.
	 */
	private final String mSupportedIndicationFilters[];
	private final ConcurrentHashMap<String, Integer> mSubscriptionList;
	public static String QUERY = "Query";

	public IndicationManager(String supportedIndicationFilters[])
	{
		if (null == supportedIndicationFilters)
		{
			mSupportedIndicationFilters = new String[]{};
		}
		else
		{
			mSupportedIndicationFilters = supportedIndicationFilters;
		}

		mSubscriptionList = new ConcurrentHashMap<String, Integer>();
	}

	/**
	 * Authorizes an indication filter
	 * 
	 * @param indicationFilter
	 * @throws WBEMException
	 */
	public void authorize(String indicationFilter) throws WBEMException
	{

		String formatedFilter =
		    collapseSpaces(indicationFilter).toLowerCase();

		if (null != formatedFilter)
		{
			boolean isFilterSupported = false;

			for (String filter : mSupportedIndicationFilters)
			{
				// Only the request is whitespace-collapsed; each allowed entry is just lowercased,
				// so entries must already use single spaces to match.
				if (filter.toLowerCase().equals(formatedFilter))
				{
					isFilterSupported = true;
					break;
				}
			}

			if (!isFilterSupported)
			{
				throw new WBEMException(
				    "The requested indication filter is not supported: "
				        + formatedFilter);
			}

		}
		else
		{
			throw new IllegalArgumentException();
		}

	}

	/**
	 * Activates the filter and returns its number of active subscriptions
	 * 
	 * @param indicationFilter
	 */
	public int activate(String indicationFilter)
	{
		String formatedFilter = collapseSpaces(indicationFilter).toLowerCase();
		int retVal = 1;

		// Holding the lock makes the get-then-put atomic, so two concurrent activations of one
		// filter cannot both read the same count.
		synchronized (mSubscriptionList)
		{
			Integer subscriptionCount = mSubscriptionList.get(formatedFilter);
			if (null != subscriptionCount)
			{
				retVal = subscriptionCount.intValue() + 1;
			}

			mSubscriptionList.put(formatedFilter, retVal);
		}

		return retVal;
	}

	public int deactivate(String indicationFilter)
	{
		String formatedFilter = collapseSpaces(indicationFilter).toLowerCase();
		int retVal = 0;

		synchronized (mSubscriptionList)
		{

			Integer subscriptionCount = mSubscriptionList.get(formatedFilter);

			if (null != subscriptionCount)
			{
				// A count of 1, or no entry at all, leaves retVal at 0 and removes the key. For
				// example, a count of 3 becomes 2 and stays stored.
				if (subscriptionCount > 1)
				{
					retVal = subscriptionCount.intValue() - 1;
				}
			}

			if (0 == retVal)
			{
				mSubscriptionList.remove(formatedFilter);
			}
			else
			{
				mSubscriptionList.put(formatedFilter, retVal);
			}

		}

		return retVal;
	}

	public boolean isActive(String indicationFilter)
	{
		boolean retVal = false;

		if (null != indicationFilter)
		{
			// This lookup only lowercases and does not collapse whitespace, so it matches only
			// filters passed in already collapsed form.
			retVal = (null != mSubscriptionList.get(indicationFilter
			    .toLowerCase()));
		}

		return retVal;
	}

	/**
	 * Collapses runs of whitespace into a single space and trims the string
	 * 
	 * @param s
	 * @return
	 */
	public static String collapseSpaces(String s)
	{
		// For example, "  SELECT *\n FROM  X " becomes "SELECT * FROM X".
		return s.replaceAll("\\s+", " ").trim();
	}

}
