package unnamed;

/**
 * Stand-in for the outside licence check, which this source does not hold. It always refuses: the
 * constructor throws, so no trial time is granted.
 */
public final class StartupCheck {

	public StartupCheck(String appId, String appKey) throws Exception {
		throw new Exception("licence check refused");
	}
}
