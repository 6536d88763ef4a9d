package app.xtream;

import java.util.ArrayList;

import ga.c_2;

/**
 * Continuation frame for a suspended fetchLiveStreams call. The items list travels with the frame
 * across suspension.
 */
public final class ListLoadContinuation extends c_2 {
	public final XtreamApi repository;
	public ArrayList items;
	public Object result;
	public int label;

	public ListLoadContinuation(
		XtreamApi repository,
		c_2 baseContinuation
	) {
		super(baseContinuation);
		this.repository = repository;
	}

	/**
	 * The outcome stored in result is what fetchLiveStreams reads when re-entered with this frame.
	 */
	@Override
	public final Object t(Object outcome) {
		this.result = outcome;
		// Flag the resumption so the suspended call continues from its saved state.
		this.label |= Integer.MIN_VALUE;
		return repository.fetchLiveStreams(this);
	}
}
