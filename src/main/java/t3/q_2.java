package t3;

/** The first part of an m_2. */
public interface q_2 {
}
