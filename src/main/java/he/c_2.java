package he;

/** A component a TypedWrapper of type 19 is built for. */
public interface c_2 {
}
