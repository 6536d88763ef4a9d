/*
 * Value key for an episode: two Episode objects are equal only when their ids match. hashCode is
 * Long.hashCode of the id, and toString prints Episode(id=…).
 */
package app.content;

public final class Episode implements ContentKey
{
    public final long id;
    
    public Episode(final long id) {
        this.id = id;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because Episode is final and checked with instanceof, a Movie with the same id never
        // equals an Episode.
        if (!(o instanceof Episode)) {
            return false;
        }
        final Episode episode = (Episode)o;
        return this.id == episode.id;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }
    
    @Override
    public final String toString() {
        return "Episode(id=" + this.id + ")";
    }
}
