/*
 * Resumes a suspended ContentRepository.loadEpisodes call. It has room for an EpisodeDetails, an
 * XtreamApi and an XtreamSeriesInfo between suspensions. invokeSuspend sets result, marks label
 * with its sign bit and calls loadEpisodes on this$0 with null and itself.
 */
package app.playlist3;

import app.playlist.EpisodeDetails;
import app.xtream.XtreamApi;
import app.xtream.XtreamSeriesInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function ContentRepository.loadEpisodes.
 */
public final class CategoryListContinuation extends ContinuationImpl {
    public EpisodeDetails episode;
    public XtreamApi api;
    public XtreamSeriesInfo seriesInfo;
    public Object result;
    public int label;
    public final ContentRepository this$0;

    public CategoryListContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {

        // The given continuation becomes the completion; this$0 is fixed for later resumes.
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEpisodes(null, this);
    }
}
