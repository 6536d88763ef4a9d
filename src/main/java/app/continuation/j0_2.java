/*
 * An abstract Executor base that declares no members of its own.
 */
package app.continuation;

import java.util.concurrent.Executor;

public abstract class j0_2 implements Executor {
}
