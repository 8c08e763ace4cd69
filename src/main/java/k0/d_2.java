package k0;

/** The second part of a t3.m_2. */
public interface d_2 {
}
