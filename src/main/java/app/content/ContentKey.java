package app.content;

/** Identifies one title of a library: a {@link Movie} or an {@link Episode}, by row id. */
public interface ContentKey {
}
