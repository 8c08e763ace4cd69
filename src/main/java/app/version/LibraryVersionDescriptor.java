/*
 * Builds "name/version" text: the default set is joined once at construction, and each describe()
 * call appends whatever the TypedWrapper store holds at that moment.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionDescriptor {
    public final String description;
    public final TypedWrapper store;

    public LibraryVersionDescriptor(Set<LibraryVersion> defaults, TypedWrapper store) {
        this.description = joinVersions(defaults);
        this.store = store;
    }

    /**
     * Entries follow the set's iteration order, with a space only between entries, e.g. core/1.2
     * and ui/3 give "core/1.2 ui/3"; an empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> input) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iter = input.iterator();
        while (iter.hasNext()) {
            LibraryVersion next = iter.next();
            builder.append(next.libraryName);
            builder.append('/');
            builder.append(next.version);
            if (iter.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        final Set<LibraryVersion> registered = this.store.snapshot();
        if (registered.isEmpty()) {
            return description;
        }
        return description + " " + joinVersions(registered);
    }
}
