// Stand-in for the AppLovin MAX SDK: the segment collection type, named only as a builder type.
package com.applovin.mediation;

public interface MaxSegmentCollection {
    interface Builder {
    }
}
