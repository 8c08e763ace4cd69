// Stand-in for the AppLovin MAX SDK: the builder behind MaxSegmentCollection.Builder.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

public class MaxSegmentCollectionImpl {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {
    }
}
