package app.xtream;

import errors.ApiException;

import ga.c_2;

/**
 * Continuation frame for a suspended fetchAccountInfo call. It keeps the repository so it can
 * re-enter that call on resumption.
 */
public final class AccountLoadContinuation extends c_2 {
	public final XtreamApi repository;
	public Object result;
	public int label;

	public AccountLoadContinuation(
		XtreamApi repository,
		c_2 baseContinuation
	) {
		super(baseContinuation);
		this.repository = repository;
	}

	/**
	 * The outcome stored in result is what the re-entered fetchAccountInfo reads when it resumes.
	 */
	@Override
	public final Object t(Object outcome) throws ApiException, XtreamException {
		this.result = outcome;
		// Flag the resumption so the suspended call continues from its saved state.
		this.label |= Integer.MIN_VALUE;

		return repository.fetchAccountInfo(this);
	}
}
