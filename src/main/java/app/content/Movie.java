package app.content;

/**
 * Key for a movie. Equality and hash use only id, so two instances with the same id are
 * interchangeable as keys.
 */
public final class Movie implements ContentKey
{
    public final long id;
    
    public Movie(final long id) {
        this.id = id;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Movie)) {
            return false;
        }
        final Movie movie = (Movie)o;
        return this.id == movie.id;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }
    
    @Override
    public final String toString() {
        return "Movie(id=" + this.id + ")";
    }
}
