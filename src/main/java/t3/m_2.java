package t3;

/** Joins a q_2 and a k0.d_2. */
public final class m_2 {
    public final q_2 first;
    public final k0.d_2 second;

    public m_2(q_2 first, k0.d_2 second) {
        this.first = first;
        this.second = second;
    }
}
