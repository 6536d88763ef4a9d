package app.xtream;

import ga.c_2;

/**
 * Continuation frame for a suspended fetchSeriesInfo call.
 */
public final class EpgLoadContinuation extends c_2 {
	public final XtreamApi repository;
	public Object result;
	public int label;

	public EpgLoadContinuation(
		XtreamApi repository,
		c_2 baseContinuation
	) {
		super(baseContinuation);
		this.repository = repository;
	}

	/**
	 * This re-enters fetchSeriesInfo with 0L and this frame. The saved label and result decide
	 * where it picks up.
	 */
	@Override
	public final Object t(Object outcome) {
		this.result = outcome;
		// Flag the resumption so the suspended call continues from its saved state.
		this.label |= Integer.MIN_VALUE;

		return repository.fetchSeriesInfo(0L, this);
	}
}
