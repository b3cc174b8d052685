/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.cim.CIMDateTimeAbsolute that the job service calls.
 */
package javax.cim;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A point in time
 */
public class CIMDateTimeAbsolute extends CIMDateTime
{
	private final ZonedDateTime mTime;

	/**
	 * Creates the current time
	 */
	public CIMDateTimeAbsolute()
	{
		mTime = ZonedDateTime.now();
	}

	/**
	 * @return the time in the CIM form yyyymmddhhmmss.mmmmmm+utc
	 */
	@Override
	public String toString()
	{
		int offsetMinutes = mTime.getOffset().getTotalSeconds() / 60;

		return mTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss.SSSSSS"))
				+ String.format("%c%03d", (offsetMinutes < 0) ? '-' : '+', Math.abs(offsetMinutes));
	}
}
