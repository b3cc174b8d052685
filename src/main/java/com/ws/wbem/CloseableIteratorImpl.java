package com.ws.wbem;

import java.util.Iterator;

import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;

/**
 * A CloseableIterator over the results a provider has already gathered
 * 
 * @param <E> the type of the results
 */
public class CloseableIteratorImpl<E> implements CloseableIterator<E>
{
	/**
	 * Kept as given, not copied. remove() is not overridden, so it throws
	 * UnsupportedOperationException from Iterator's default.
	 */
	private final Iterator<E> mIterator;

	/**
	 * @param iterator the results
	 */
	public CloseableIteratorImpl(Iterator<E> iterator)
	{
		mIterator = iterator;
	}

	/**
	 * @return true while results are left
	 */
	public boolean hasNext()
	{
		return mIterator.hasNext();
	}

	/**
	 * @return the next result
	 */
	public E next()
	{
		return mIterator.next();
	}

	/**
	 * Nothing is held open: the results are in memory
	 */
	public void close()
	{
		// Nothing to do
	}

	/**
	 * No error can end the iteration: the results are in memory
	 * 
	 * @return null
	 */
	public WBEMException getWBEMException()
	{
		// Callers can read null as success.
		return null;
	}
}
