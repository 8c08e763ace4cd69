package segment;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

/** Creates segment collection builders. */
public abstract class SegmentCollectionFactory {

    /**
     * Creates a {@link MaxSegmentCollection.Builder}.
     *
     * @return {@link MaxSegmentCollection.Builder} instance.
     */
    public static MaxSegmentCollection.Builder newBuilder() {
        // Each call returns a new builder, so builders are never shared between callers.
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }
}
