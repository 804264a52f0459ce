package app.res.ids;

/**
 * Holds one id whose type byte is 0x0E, which differs from the drawable (0x07) and string (0x0F)
 * types used in the other two classes.
 */
public final class BadgeIds {
	
	public final static int mtrl_badge_content_description; //0x7f0e0000;

	// Assigned at class initialization, so this is not a compile-time constant
	static {
		// 2131623936 is 0x7F0E0000, entry 0 of that type. The field is assigned here rather than
		// at its declaration, so its value is read at run time, not inlined.
		mtrl_badge_content_description = 2131623936;
	}
}
