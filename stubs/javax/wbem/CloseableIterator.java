/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.wbem.CloseableIterator that the providers and the example call,
 * and the error getter that each implementation must give.
 */
package javax.wbem;

import java.util.Iterator;

/**
 * An iterator over the results of an operation, closed when no longer read
 * 
 * @param <E> the type of the results
 */
public interface CloseableIterator<E> extends Iterator<E>
{
	/**
	 * Releases what the iteration holds
	 */
	public void close();

	/**
	 * @return the error that ended the iteration, or null when none did
	 */
	public WBEMException getWBEMException();
}
