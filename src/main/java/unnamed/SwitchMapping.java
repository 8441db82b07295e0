/*
 * Builds a fixed nine-entry int table in static initialization. Each slot is set to a constant
 * from 1 to 9, for example mapping[6] is 3 and mapping[2] is 4. The nine values from
 * ArrayUtils.ordinals are copied first, so that array must hold at least nine entries.
 */
package unnamed;

public abstract class SwitchMapping
{
	public static final int[] mapping;
	
	static
	{
		var arr = new int[9];
		System.arraycopy(ArrayUtils.ordinals, 0, arr, 0, 9);
		int[] iArr = new int[arr.length];
		try
		{
			iArr[0] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[1] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[6] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[2] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[3] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[4] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[5] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[7] = 8;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			iArr[8] = 9;
		}
		catch (NoSuchFieldError e)
		{
		}
		mapping = iArr;
	}
}
