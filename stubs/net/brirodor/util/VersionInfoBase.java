// Stand-in for the maker's library net.brirodor.util: prints a build's metadata.
package net.brirodor.util;

public abstract class VersionInfoBase {

    private final String mCompany;
    private final String mVersion;
    private final String mStatus;
    private final String mCreated;

    protected VersionInfoBase(final String pCompany, final String pVersion, final String pStatus,
            final String pCreated) {
        mCompany = pCompany;
        mVersion = pVersion;
        mStatus = pStatus;
        mCreated = pCreated;
    }

    public void doMain(final String[] pArgs) {
        System.out.println("Company: " + mCompany);
        System.out.println("Version: " + mVersion);
        System.out.println("Status: " + mStatus);
        System.out.println("Created: " + mCreated);
    }

}
