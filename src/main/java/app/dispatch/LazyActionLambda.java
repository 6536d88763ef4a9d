/*
 * Runs one of thirty small behaviours behind a single Function1 type, picked by the kind integer
 * fixed at construction and acting on the two captured objects first and second plus the invoke
 * argument. The behaviours cover lazy grid line measurement, effect setup that returns
 * EffectDisposer or empty results, navigation option building and route registration, lifecycle
 * observer binding, database inserts, an upsert and a query on an SQLiteConnection, path drawing
 * after content, interaction emission and a view model launch. Nothing is shared between
 * instances; each call reads only its own captured pair and the argument.
 */
package app.dispatch;

import android.database.SQLException;
import android.support.v4.media.session.StatementColumns;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.activation.PlaylistViewModel;
import app.background.EffectDisposer;
import app.background.StateHolder;
import app.compose.applier.DisposableScope;
import app.compose.applier.MutableBoolState;
import app.compose.applier.SnapshotHolder;
import app.composelambda.RestartableLambda;
import app.container.AppContainer;
import app.dialogs.ClosableHandle;
import app.dispatch2.TaskDispatcher;
import app.drawing.DrawCalls;
import app.functions.Function0;
import app.functions.Function1;
import app.graphics.PaintBrush;
import app.graphics.PathHolder;
import app.graphics.PathShape;
import app.handler.MainHandlerDispatcher;
import app.holders.PairHolder;
import app.interaction.InteractionEvent;
import app.interaction.InteractionSink;
import app.layout.ItemRegistry;
import app.layout.MemberNode;
import app.layout.NoOpResult;
import app.layout.NodeGroup;
import app.layout.NodeLink;
import app.layout.RegisteredItem;
import app.navargs.ArgumentBuilder;
import app.navbuild.RouteRegistry;
import app.navcompose.EmptyDisposable;
import app.navcompose.NavEntryHolder;
import app.navcompose.ScrollTask;
import app.navigation.AppNavController;
import app.navigation.NamedArgument;
import app.navigation.NavGraphNode;
import app.navigation.NavGraphScope;
import app.navigation.NavHelpers;
import app.navigation.NavNode;
import app.navigation.NavOptionsBuilder;
import app.navigation.NavOptionsScope;
import app.navigation.PopUpToOptions;
import app.navigation2.ComposableRoute;
import app.navigation2.ContainerRoute;
import app.navigation2.TaskCoroutine;
import app.navruntime.LifecycleCallback;
import app.navruntime.NavControllerCore;
import app.node.DrawScopeNode;
import app.playlist.CategoryStore;
import app.playlist.ChannelOrderRepository;
import app.playlist.ChannelStoreHolder;
import app.playlist.ChunkedTrackWriter;
import app.playlist.EntityInsertAdapter;
import app.playlist.EntityUpdateAdapter;
import app.playlist.EpgStoreHolder;
import app.playlist.FavoriteDao;
import app.playlist.FavoriteEntity;
import app.playlist.ItemBatchWriter;
import app.playlist.WatchProgressDao;
import app.playlist.WatchProgressEntity;
import app.runtime.Intrinsics;
import app.saveable.StateEntry;
import app.saveable.StateRegistry;
import app.sequences.SequenceBuilders;
import app.sqlite.Cursor;
import app.sqlite.SQLiteConnection;
import app.tasks.Launcher;
import app.tasks.StartMode;
import app.tasks.TaskScope;
import app.text.StringsKt;
import app.tracking.AppIcons;
import app.unit.PackedConstraints;

import app.core.Pair;
import app.core.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

// Shared function object; kind selects which captured action runs.
public final class LazyActionLambda implements Function1 {
    /**
     * Branch selector read on every invoke; values 0 through 28 have their own case and any other
     * value runs the default branch.
     */
    public final int kind;
    /**
     * Captured objects whose types depend on kind; invoke casts them without checks, so a pair
     * that does not match the kind throws ClassCastException on the first call, not at
     * construction.
     */
    public final Object second;
    public final Object first;

    /**
     * Shortcut for kind 1: the measurer goes into second and the factory into first, which is the
     * order case 1 casts them back in.
     */
    public LazyActionLambda(LazyLineMeasurer lazyLineMeasurer, LazyMeasuredItemFactory lazyMeasuredItemFactory) {
        this.kind = 1;
        this.second = lazyLineMeasurer;
        this.first = lazyMeasuredItemFactory;
    }

    /**
     * Argument order is kind, then first, then second; case 1 expects the factory as first and the
     * measurer as second.
     */
    public LazyActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument means something different per kind: a line or item index, a navigation or
        // graph scope, a database connection, a draw scope, a handle to close or a string.
        switch (this.kind) {
            // Case 0 maps a line index to one (item index, constraints) pair per item in that
            // line, without measuring anything.
            case 0: {
                LineSpanHelper lineHelper = (LineSpanHelper) this.first;
                LazyLineMeasurer lineMeasurer = (LazyLineMeasurer) this.second;
                LineConfiguration line = lineHelper.getLineConfiguration((Integer) obj);
                int firstIndex = line.firstItemIndex;
                List spans = line.spans;
                ArrayList arrayList = new ArrayList(spans.size());
                int size = spans.size();
                // Running cross-axis slot offset; each item starts where the previous item's span
                // ended.
                int offset = 0;
                // Example: a line starting at item 6 with spans [2, 1] yields item 6 with
                // constraints for slots 0 to 1, then item 7 with constraints for slot 2.
                for (int i = 0; i < size; i++) {
                    int span = ((int) ((ItemSpan) spans.get(i)).packedValue);
                    int itemIndex = firstIndex + i;
                    long childConstraints = lineMeasurer.childConstraints(offset, span);
                    PackedConstraints constraints = new PackedConstraints(childConstraints);
                    arrayList.add(new Pair(Integer.valueOf(itemIndex), constraints));
                    offset += span;
                }
                return arrayList;
            }
            // Case 1 measures a single item by index, as if it sat alone at the start of a line.
            case 1: {
                LazyLineMeasurer lineMeasurer = (LazyLineMeasurer) this.second;
                LazyMeasuredItemFactory itemFactory = (LazyMeasuredItemFactory) this.first;
                int index = (Integer) obj;
                // The span comes from the line helper, so a multi-slot item still gets the
                // combined width of all its slots starting at slot 0.
                int span = lineMeasurer.lineIndex.spanOf(index);
                // The main-axis offset is always 0 here and the factory's own lane is passed
                // through unchanged.
                return itemFactory.createMeasuredItem(index, lineMeasurer.childConstraints(0, span), 0, span, itemFactory.lane);
            }
            // Case 2 adds the captured key to the holder's key collection before building the
            // disposer, so the key is present as soon as the effect starts.
            case 2: {
                StateHolder stateHolder = (StateHolder) this.first;
                stateHolder.keys.add(this.second);
                return new EffectDisposer(0, stateHolder, this.second);
            }
            case 3:
                // Case 3 builds a StateHolder from the registry, the map passed to invoke and the
                // captured entry.
                return new StateHolder((StateRegistry) this.first, (Map) obj, (StateEntry) this.second);
            // Case 4 fills navigation options for moving to the captured destination; every call
            // clears both animations, and graph destinations may also get a pop-up-to target.
            case 4: {
                NavNode destination = (NavNode) this.first;
                NavControllerCore core = ((AppNavController) this.second).core;
                NavOptionsScope optionsScope = (NavOptionsScope) obj;
                Intrinsics.checkNotNull(optionsScope, "$this$navOptions");
                NavOptionsBuilder builder = optionsScope.builder;
                builder.enterAnim = 0;
                builder.exitAnim = 0;
                // Plain destinations stop here with only the animation fields changed.
                if (destination instanceof NavGraphNode) {
                    Iterator iterator = NavHelpers.hierarchyOf(destination).iterator();
                    NavNode node;
                    NavNode current;
                    // The loop stops early, leaving pop-up-to unset, as soon as any node in the
                    // destination's hierarchy equals the parent of the current destination; with
                    // no current destination the comparison is against null.
                    do {
                        if (!iterator.hasNext()) {
                            // Nothing in the hierarchy is the current parent: pop up to the last graph of the chain.
                            Iterator graphIterator = SequenceBuilders.generate(core.getGraph(), new IndexedFunction(8)).iterator();
                            if (!graphIterator.hasNext()) {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            // Keeps only the final element of the generated sequence; an empty
                            // sequence throws NoSuchElementException before any option is written.
                            Object last = graphIterator.next();
                            while (graphIterator.hasNext()) {
                                last = graphIterator.next();
                            }
                            optionsScope.popUpToId = ((NavNode) last).identity.id;
                            // This false value is overwritten at once by the PopUpToOptions
                            // inclusive flag, while save-state is forced to true.
                            optionsScope.popUpToInclusive = false;
                            PopUpToOptions popUpTo = new PopUpToOptions();
                            popUpTo.saveState = true;
                            optionsScope.popUpToInclusive = popUpTo.inclusive;
                            optionsScope.popUpToSaveState = popUpTo.saveState;
                            return Unit.INSTANCE;
                        }
                        node = (NavNode) iterator.next();
                        current = core.getCurrentDestination();
                    } while (!Intrinsics.areEqual(node, current != null ? current.parent : null));
                }
                return Unit.INSTANCE;
            }
            // Case 5 takes the captured task off the main handler's queue so a pending post does
            // not run.
            case 5:
                ((MainHandlerDispatcher) this.first).handler.removeCallbacks((TaskDispatcher) this.second);
                return Unit.INSTANCE;
            case 6:
                // Case 6 only builds a kind 2 disposer around the snapshot holder and entry
                // holder; it changes no state itself.
                SnapshotHolder snapshotHolder = (SnapshotHolder) this.first;
                return new EffectDisposer(2, snapshotHolder, (NavEntryHolder) this.second);
            // Case 7 moves the controller's single lifecycle observer to the given owner and
            // returns a disposer that holds nothing.
            case 7: {
                AppNavController navController = (AppNavController) this.first;
                LifecycleOwner owner = (LifecycleOwner) this.second;
                Intrinsics.checkNotNull(owner, "owner");
                NavControllerCore core = navController.core;
                LifecycleCallback observer = core.lifecycleObserver;
                // Passing the owner it already has skips both removal and re-adding, so the
                // observer is never registered twice on one lifecycle.
                if (!owner.equals(core.lifecycleOwner)) {
                    LifecycleOwner previousOwner = core.lifecycleOwner;
                    // A missing previous owner or lifecycle just skips removal.
                    if (previousOwner != null) {
                        Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    // The new owner is stored before the observer is added, so the core records
                    // the owner the observer is attached to.
                    core.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(observer);
                }
                return new EmptyDisposable();
            }
            // Cases 8 to 11, 13 and 16 share one shape: the invoke argument must be a non-null
            // connection and the captured list is handed to the store's insert adapter in one
            // insertAll call.
            case 8: {
                CategoryStore categoryStore = (CategoryStore) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                categoryStore.insertAdapter.insertAll(connection, items);
                return Unit.INSTANCE;
            }
            case 9: {
                ChannelOrderRepository channelOrderRepository = (ChannelOrderRepository) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                channelOrderRepository.insertAdapter.insertAll(connection, items);
                return Unit.INSTANCE;
            }
            case 10: {
                ChannelStoreHolder channelStoreHolder = (ChannelStoreHolder) this.first;
                // This case casts its list to ArrayList, unlike the similar cases that accept any
                // List.
                ArrayList items = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                channelStoreHolder.insertAdapter.insertAll(connection, items);
                return Unit.INSTANCE;
            }
            case 11: {
                EpgStoreHolder epgStoreHolder = (EpgStoreHolder) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                epgStoreHolder.insertAdapter.insertAll(connection, items);
                return Unit.INSTANCE;
            }
            // Case 12 inserts one favorite entity rather than a list.
            case 12: {
                FavoriteDao favoriteDao = (FavoriteDao) this.first;
                FavoriteEntity entity = (FavoriteEntity) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                favoriteDao.insertAdapter.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 13: {
                ItemBatchWriter itemBatchWriter = (ItemBatchWriter) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                itemBatchWriter.insertAdapter.insertAll(connection, items);
                return Unit.INSTANCE;
            }
            // Case 14 saves watch progress by trying an insert first and falling back to an update
            // on the same connection.
            case 14: {
                WatchProgressDao watchProgressDao = (WatchProgressDao) this.first;
                WatchProgressEntity progress = (WatchProgressEntity) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                PairHolder upsertAdapter = watchProgressDao.upsertAdapter;
                try {
                    ((EntityInsertAdapter) upsertAdapter.first).insert(connection, progress);
                } catch (SQLException e) {
                    String message = e.getMessage();
                    // An exception with no message can't be classified, so it is rethrown as is.
                    if (message == null) {
                        throw e;
                    }
                    // A unique-constraint conflict turns the insert into an update.
                    if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
                            && !StringsKt.contains(message, "1555", false)) {
                        throw e;
                    }
                    ((EntityUpdateAdapter) upsertAdapter.second).update(connection, progress);
                }
                return Unit.INSTANCE;
            }
            // Case 15 runs the captured SQL with the captured string arguments and maps each
            // result row to a WatchProgressEntity.
            case 15:
                SQLiteConnection queryConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(queryConnection, "_connection");
                Cursor cursor = queryConnection.prepare((String) this.first);
                try {
                    int argumentCount = ((ArrayList) this.second).size();
                    int argumentIndex = 0;
                    // Bind positions start at 1; for arguments ["a", "b"] they are bound at
                    // positions 1 and 2 in list order.
                    int bindIndex = 1;
                    while (argumentIndex < argumentCount) {
                        Object argument = ((ArrayList) this.second).get(argumentIndex);
                        argumentIndex++;
                        cursor.bindText((String) argument, bindIndex);
                        bindIndex++;
                    }
                    // Column positions are looked up by name once, before stepping through rows,
                    // so the column order in the SQL doesn't matter.
                    int keyColumn = StatementColumns.columnIndex(cursor, "key");
                    int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
                    int kindColumn = StatementColumns.columnIndex(cursor, "kind");
                    int positionColumn = StatementColumns.columnIndex(cursor, "positionMs");
                    int durationColumn = StatementColumns.columnIndex(cursor, "durationMs");
                    int updatedAtColumn = StatementColumns.columnIndex(cursor, "updatedAt");
                    int titleColumn = StatementColumns.columnIndex(cursor, "title");
                    int imageColumn = StatementColumns.columnIndex(cursor, "image");
                    ArrayList progressList = new ArrayList();
                    while (cursor.step()) {
                        String key = cursor.getText(keyColumn);
                        long playlistId = cursor.getLong(playlistIdColumn);
                        String kind = cursor.getText(kindColumn);
                        long positionMs = cursor.getLong(positionColumn);
                        long durationMs = cursor.getLong(durationColumn);
                        long updatedAt = cursor.getLong(updatedAtColumn);
                        String title = cursor.getText(titleColumn);
                        // Image is the only column read with a null check; every other column is
                        // read directly.
                        String image = cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn);
                        progressList.add(new WatchProgressEntity(key, playlistId, kind, positionMs, durationMs, updatedAt, title, image));
                    }
                    return progressList;
                } finally {
                    cursor.close();
                }
            // Case 16 bulk-inserts the captured list through the track writer's adapter, like case
            // 8.
            case 16: {
                ChunkedTrackWriter chunkedTrackWriter = (ChunkedTrackWriter) this.first;
                List items = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(connection, "_connection");
                chunkedTrackWriter.insertAdapter.insertAll(connection, items);
                return Unit.INSTANCE;
            }
            // Case 17 only pairs the boolean state with the interaction sink in a kind 3 disposer.
            case 17:
                return new EffectDisposer(3, (MutableBoolState) this.first, (InteractionSink) this.second);
            // Case 18 registers every screen route on the NavHost graph scope, each with its own
            // ComposableRoute index or, for "gate", a ContainerRoute that also captures the app
            // container.
            case 18: {
                AppContainer container = (AppContainer) this.first;
                AppNavController navController = (AppNavController) this.second;
                NavGraphScope graphScope = (NavGraphScope) obj;
                Intrinsics.checkNotNull(graphScope, "$this$NavHost");
                ContainerRoute gateContent = new ContainerRoute(0, container, navController);
                // Routes without arguments pass null and 254; routes with argument lists pass 252.
                RouteRegistry.addRoute(graphScope, "gate", null, new RestartableLambda(-390208753, gateContent, true), 254);
                ComposableRoute loginContent = new ComposableRoute(navController, 3);
                RouteRegistry.addRoute(graphScope, "login", null, new RestartableLambda(432675270, loginContent, true), 254);
                ComposableRoute homeContent = new ComposableRoute(navController, 5);
                RouteRegistry.addRoute(graphScope, "home", null, new RestartableLambda(863592071, homeContent, true), 254);
                ComposableRoute guideContent = new ComposableRoute(navController, 6);
                RouteRegistry.addRoute(graphScope, "guide", null, new RestartableLambda(1294508872, guideContent, true), 254);
                ComposableRoute manageContent = new ComposableRoute(navController, 7);
                RouteRegistry.addRoute(graphScope, "manage", null, new RestartableLambda(1725425673, manageContent, true), 254);
                ComposableRoute moviesContent = new ComposableRoute(navController, 8);
                RouteRegistry.addRoute(graphScope, "movies", null, new RestartableLambda(-2138624822, moviesContent, true), 254);
                ComposableRoute seriesContent = new ComposableRoute(navController, 9);
                RouteRegistry.addRoute(graphScope, "series", null, new RestartableLambda(-1707708021, seriesContent, true), 254);
                ComposableRoute radioContent = new ComposableRoute(navController, 10);
                RouteRegistry.addRoute(graphScope, "radio", null, new RestartableLambda(-1276791220, radioContent, true), 254);
                ComposableRoute searchContent = new ComposableRoute(navController, 11);
                RouteRegistry.addRoute(graphScope, "search", null, new RestartableLambda(-845874419, searchContent, true), 254);
                // Each argument list is built fresh on every call, so repeated invocations don't
                // share argument objects.
                List movieArguments = AppIcons.listOf(NavHelpers.argument("id", new ArgumentBuilder(20)));
                ComposableRoute movieContent = new ComposableRoute(navController, 12);
                RouteRegistry.addRoute(graphScope, "movie/{id}", movieArguments, new RestartableLambda(-414957618, movieContent, true), 252);
                List showArguments = AppIcons.listOf(NavHelpers.argument("id", new ArgumentBuilder(27)));
                ComposableRoute showContent = new ComposableRoute(navController, 13);
                RouteRegistry.addRoute(graphScope, "show/{id}", showArguments, new RestartableLambda(-1860075334, showContent, true), 252);
                // The vod route takes kind and id as path parts and fromStart as a query
                // parameter, each with its own ArgumentBuilder.
                List vodArguments = AppIcons.listOfAll(new NamedArgument[]{NavHelpers.argument("kind", new ArgumentBuilder(28)),
                        NavHelpers.argument("id", new ArgumentBuilder(29)),
                        NavHelpers.argument("fromStart", new ArgumentBuilder(16))});
                ComposableRoute vodContent = new ComposableRoute(navController, 0);
                RouteRegistry.addRoute(graphScope, "vod/{kind}/{id}?fromStart={fromStart}", vodArguments,
                        new RestartableLambda(-1429158533, vodContent, true), 252);
                ComposableRoute playlistsContent = new ComposableRoute(navController, 1);
                RouteRegistry.addRoute(graphScope, "playlists", null, new RestartableLambda(-998241732, playlistsContent, true), 254);
                ComposableRoute settingsContent = new ComposableRoute(navController, 2);
                RouteRegistry.addRoute(graphScope, "settings", null, new RestartableLambda(-567324931, settingsContent, true), 254);
                // The player route takes channelId in the path and filter as a query parameter.
                List playerArguments = AppIcons.listOfAll(new NamedArgument[]{NavHelpers.argument("channelId", new ArgumentBuilder(17)),
                        NavHelpers.argument("filter", new ArgumentBuilder(18))});
                ComposableRoute playerContent = new ComposableRoute(navController, 4);
                RouteRegistry.addRoute(graphScope, "player/{channelId}?filter={filter}", playerArguments,
                        new RestartableLambda(-136408130, playerContent, true), 252);
                return Unit.INSTANCE;
            }
            // Case 19 registers the item and marks the registry active before the kind 6 disposer
            // exists.
            case 19: {
                ItemRegistry registry = (ItemRegistry) this.first;
                RegisteredItem item = (RegisteredItem) this.second;
                registry.items.register(item);
                registry.activeState.setValue(Boolean.TRUE);
                return new EffectDisposer(6, registry, item);
            }
            // Case 20 starts a ScrollTask for the group in the captured scope with undispatched
            // start and returns a result with no disposal work.
            case 20: {
                NodeGroup group = (NodeGroup) this.second;
                TaskScope scope = (TaskScope) this.first;
                ScrollTask task = new ScrollTask(group, null);
                Launcher.launch(scope, null, StartMode.UNDISPATCHED, task, 1);
                return new NoOpResult();
            }
            // Case 21 adds the member to the group's member collection right away and returns a
            // kind 9 disposer holding both.
            case 21: {
                NodeGroup group = (NodeGroup) this.first;
                MemberNode member = (MemberNode) this.second;
                group.members.add(member);
                return new EffectDisposer(9, group, member);
            }
            // Case 22 adds the child group to the parent's children and returns a kind 7 disposer
            // holding both.
            case 22: {
                NodeGroup group = (NodeGroup) this.first;
                NodeGroup child = (NodeGroup) this.second;
                group.children.add(child);
                return new EffectDisposer(7, group, child);
            }
            // Case 23 only wraps the group and link in a kind 8 disposer.
            case 23:
                return new EffectDisposer(8, (NodeGroup) this.first, (NodeLink) this.second);
            // Case 24 always runs the first action, then closes the handle unless the second
            // function returns false; a null second function means close.
            case 24: {
                ((Function0) this.first).invoke();
                Function0 shouldClose = (Function0) this.second;
                boolean close = true;
                if (shouldClose != null) {
                    close = ((Boolean) shouldClose.invoke()).booleanValue();
                }
                if (close) {
                    ((ClosableHandle) obj).close();
                }
                return Unit.INSTANCE;
            }
            // Case 25 requires a non-null effect scope, wraps the captured action in a lifecycle
            // callback, attaches it to the owner's lifecycle and returns a kind 10 disposer
            // holding owner and callback.
            case 25: {
                LifecycleOwner owner = (LifecycleOwner) this.first;
                Intrinsics.checkNotNull((DisposableScope) obj, "$this$DisposableEffect");
                LifecycleCallback callback = new LifecycleCallback(1, (Function0) this.second);
                owner.getLifecycle().addObserver(callback);
                return new EffectDisposer(10, owner, callback);
            }
            // Case 26 draws the node's content first and then the shape on top, so the path covers
            // the children.
            case 26: {
                PathShape shape = (PathShape) this.first;
                PaintBrush brush = (PaintBrush) this.second;
                DrawScopeNode drawScope = (DrawScopeNode) obj;
                drawScope.drawContent();
                DrawCalls.drawPath(drawScope, shape, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            // Case 27 is case 26 for a path held indirectly; the holder's path is read at each
            // draw, so replacing it changes the next frame.
            case 27: {
                PathHolder pathHolder = (PathHolder) this.first;
                PaintBrush brush = (PaintBrush) this.second;
                DrawScopeNode drawScope = (DrawScopeNode) obj;
                drawScope.drawContent();
                DrawCalls.drawPath(drawScope, pathHolder.path, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            // Case 28 sends the captured event to the sink.
            case 28:
                ((InteractionSink) this.first).emit((InteractionEvent) this.second);
                return Unit.INSTANCE;
            // Default case: takes a non-null string, launches a TaskCoroutine for it in the view
            // model's scope, then sets the visibility state to false.
            default:
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.first;
                MutableBoolState visibleState = (MutableBoolState) this.second;
                String str = (String) obj;
                Intrinsics.checkNotNull(str, "it");
                Launcher.launch(Lifecycle.getViewModelScope(playlistViewModel), null, null, new TaskCoroutine(playlistViewModel, str, null, 13), 3);
                // Visibility is cleared right after the launch call returns, with no check on the
                // coroutine's result.
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
