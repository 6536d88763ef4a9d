package app.xtream;

import ga.c_2;

/**
 * Continuation frame for a suspended fetchCategories call.
 */
public final class CategoryLoadContinuation extends c_2 {
	public final XtreamApi repository;
	public Object result;
	public int label;

	public CategoryLoadContinuation(
		XtreamApi repository,
		c_2 baseContinuation
	) {
		super(baseContinuation);
		this.repository = repository;
	}

	/**
	 * This re-enters fetchCategories with null for its first argument. The saved label and result
	 * decide where it picks up.
	 */
	@Override
	public final Object t(Object outcome) {
		this.result = outcome;
		// Flag the resumption so the suspended call continues from its saved state.
		this.label |= Integer.MIN_VALUE;

		return repository.fetchCategories(null, this);
	}
}
