/*
 * Builds the app's navigation UI as composables driven directly through a Composer: a static
 * initializer creates nine route sections with vector icons and splits them into lists, and the
 * composable functions render a bottom bar, a side drawer and a full-size section container from
 * those lists. Every composable follows the same protocol: open a restart group, fold per-argument
 * change bits into a mask, either run the body or skip to the group end, then attach a restart
 * block that re-invokes it with the same arguments. Inside a body, each layout node is started,
 * created or reused, given its measure policy, composition locals, key hash and modifier, and
 * closed with end(true) in reverse order of opening. A section counts as selected when its route
 * string equals currentRoute. Taps go through remembered RouteChangeAction objects built from the
 * section, the current route and the callback. The bottom bar also keeps a remembered boolean
 * state that its expand item and its panel share.
 */
package app.nav;

import actions.NavSectionBlock1;
import app.dispatch.ValueFactory;

import androidx.compose.foundation.layout.FillElement;

import com.bralavo.app.R;

import common.Assertions;

import composeutil.ModelHashHelper;

import encoding.IntListEncoder;

import functions.Function0;
import functions.Function1;

import graphics.ColorValues;
import graphics.SolidColor;
import graphics.SurfaceColors;

import interaction.InteractionSource;

import lambdas.ComposableLambdas;
import lambdas.ComposableSlot;

import lang.Intrinsics;

import layouts.Arrangement;
import layouts.BoxAlignments;
import layouts.ColumnLayouts;
import layouts.ColumnMeasure;
import layouts.Components;
import layouts.FillModifiers;
import layouts.Insets;
import layouts.RowLayouts;
import layouts.RowMeasure;
import layouts.WindowInsetsHolder;

import material.ColorScheme;
import material.IconComposables;
import material.LocalColorScheme;
import material.LocalTypography;
import material.Switches;
import material.TextComposable;
import material.Typography;

import measure.BoxMeasurePolicy;

import menu.MenuIcons;

import node.ComposeNodeFields;
import node.NodeBlock;
import node.NodeConstructor;

import path.PathBuilder;

import resources.Icons;

import restart.RestartBlock;

import app.compose.applier.ComposeScope;
import app.compose.applier.ComposeUpdate;
import app.compose.applier.Composer;
import runtime.Composers;
import runtime.EmptyMarker;
import app.compose.applier.MutableBoolState;
import app.compose.applier.StateHolder;
import runtime.Updater;

import shape.RoundedShape;
import shape.RoundedShapes;

import text.TextStyle;

import theme.AppColorValues;
import theme.AppColors;
import theme.AppTheme;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import app.tracking.AppIcons;

import vector.IconDefaults;
import vector.ImageVector;
import vector.ImageVectorBuilder;

import widgets.ComposeWidgets;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Navigation hub for the main app shell: section lists, drawer, and bottom bar.
 *
 * <h3>Navigation callback</h3>
 * <p>Sections signal a route change by calling the {@code onSection: (String) -> Unit} lambda.
 */
public abstract class MainNavigation {

  /**
   * Full sidebar drawer (NavDrawer) — all top-level sections including Settings.
   */
  public static final List<Section> drawerItems;

  /**
   * Sections shown directly in the bottom bar (live, movies, series, radio).
   */
  public static final List<Section> topItems;

  /**
   * Remaining sections, listed in the bottom bar's "More" menu.
   */
  public static final List<Section> barItems;

  /**
   * Composition local whose default value comes from {@code ValueFactory(20)}.
   */
  public static final StateHolder navState;

  static {
    // Search takes its icon from the shared Icons helper; most of the sections below either reuse
    // a cached vector or build it.
    Section search = new Section("search", "Search", Icons.search());

    // Caching pattern repeated for each built icon: read a static cache field, build the 24x24
    // vector only while the field is still null, then store the result back so any other reader of
    // the same field gets this instance instead of rebuilding the path.
    ImageVector liveTvIcon = IntListEncoder.liveTvIcon;
    if (liveTvIcon == null) {
      // The arguments are the icon name, the 24 default width and height and the 24x24 viewport.
      // The boolean is false for every icon here except the playlist icon, whose name marks it as
      // auto-mirrored.
      ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.LiveTv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(10.5f, 17.15f);
      path.relativeLineTo(3.98f, -2.28f);
      path.relativeCurveTo(0.67f, -0.38f, 0.67f, -1.35f, 0.0f, -1.74f);
      path.relativeLineTo(-3.98f, -2.28f);
      path.relativeCurveTo(-0.67f, -0.38f, -1.5f, 0.11f, -1.5f, 0.87f);
      path.relativeVerticalLineTo(4.55f);
      path.relativeCurveTo(0.0f, 0.77f, 0.83f, 1.26f, 1.5f, 0.88f);
      path.close();
      path.moveTo(21.0f, 6.0f);
      path.relativeHorizontalLineTo(-7.59f);
      path.relativeLineTo(2.94f, -2.94f);
      path.relativeCurveTo(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f);
      path.relativeReflectiveCurveTo(-0.51f, -0.2f, -0.71f, 0.0f);
      path.lineTo(12.0f, 5.99f);
      path.lineTo(8.36f, 2.35f);
      path.relativeCurveTo(-0.2f, -0.2f, -0.51f, -0.2f, -0.71f, 0.0f);
      path.relativeReflectiveCurveTo(-0.2f, 0.51f, 0.0f, 0.71f);
      path.lineTo(10.59f, 6.0f);
      path.lineTo(3.0f, 6.0f);
      path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f);
      path.relativeVerticalLineTo(12.0f);
      path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      path.relativeHorizontalLineTo(18.0f);
      path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
      path.lineTo(23.0f, 8.0f);
      path.relativeCurveTo(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
      path.close();
      path.moveTo(20.0f, 20.0f);
      path.lineTo(4.0f, 20.0f);
      path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
      path.lineTo(3.0f, 9.0f);
      path.relativeCurveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
      path.relativeHorizontalLineTo(16.0f);
      path.relativeCurveTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
      path.relativeVerticalLineTo(10.0f);
      path.relativeCurveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
      path.close();
      // All subpaths collected so far, each ended by close(), are added as one path filled with
      // solid black, and build() turns the builder into the ImageVector.
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      liveTvIcon = builder.build();
      IntListEncoder.liveTvIcon = liveTvIcon;
    }
    // The Live TV section's route is "home", not "live", so every route comparison in this class
    // and in callers has to use "home".
    Section live = new Section("home", "Live TV", liveTvIcon);

    // Same build-once caching as the Live TV icon, but the cache lives in a different static
    // field.
    ImageVector guideIcon = android.support.v4.media.session.b_2.a;
    if (guideIcon == null) {
      ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.CalendarViewWeek", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(20.0f, 4.0f);
      path.horizontalLineTo(4.0f);
      path.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
      path.relativeVerticalLineTo(12.0f);
      path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      path.relativeHorizontalLineTo(16.0f);
      path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
      path.verticalLineTo(6.0f);
      path.curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f);
      path.close();
      path.moveTo(13.0f, 6.0f);
      path.relativeHorizontalLineTo(2.5f);
      path.relativeVerticalLineTo(12.0f);
      path.horizontalLineTo(13.0f);
      path.verticalLineTo(6.0f);
      path.close();
      path.moveTo(11.0f, 18.0f);
      path.horizontalLineTo(8.5f);
      path.verticalLineTo(6.0f);
      path.horizontalLineTo(11.0f);
      path.verticalLineTo(18.0f);
      path.close();
      path.moveTo(4.0f, 6.0f);
      path.relativeHorizontalLineTo(2.5f);
      path.relativeVerticalLineTo(12.0f);
      path.horizontalLineTo(4.0f);
      path.verticalLineTo(6.0f);
      path.close();
      path.moveTo(20.0f, 18.0f);
      path.relativeHorizontalLineTo(-2.5f);
      path.verticalLineTo(6.0f);
      path.horizontalLineTo(20.0f);
      path.verticalLineTo(18.0f);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      guideIcon = builder.build();
      android.support.v4.media.session.b_2.a = guideIcon;
    }
    Section guide = new Section("guide", "Guide", guideIcon);

    // Movies follows the same pattern, cached in Assertions.movieIcon.
    ImageVector movieIcon = Assertions.movieIcon;
    if (movieIcon == null) {
      ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Movie", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(18.0f, 4.0f);
      path.relativeLineTo(1.82f, 3.64f);
      path.relativeCurveTo(0.08f, 0.16f, -0.04f, 0.36f, -0.22f, 0.36f);
      path.relativeHorizontalLineTo(-1.98f);
      path.relativeCurveTo(-0.38f, 0.0f, -0.73f, -0.21f, -0.89f, -0.55f);
      path.lineTo(15.0f, 4.0f);
      path.relativeHorizontalLineTo(-2.0f);
      path.relativeLineTo(1.82f, 3.64f);
      path.relativeCurveTo(0.08f, 0.16f, -0.04f, 0.36f, -0.22f, 0.36f);
      path.relativeHorizontalLineTo(-1.98f);
      path.relativeCurveTo(-0.38f, 0.0f, -0.73f, -0.21f, -0.89f, -0.55f);
      path.lineTo(10.0f, 4.0f);
      path.horizontalLineTo(8.0f);
      path.relativeLineTo(1.82f, 3.64f);
      path.relativeCurveTo(0.08f, 0.16f, -0.04f, 0.36f, -0.22f, 0.36f);
      path.horizontalLineTo(7.62f);
      path.relativeCurveTo(-0.38f, 0.0f, -0.73f, -0.21f, -0.9f, -0.55f);
      path.lineTo(5.0f, 4.0f);
      path.horizontalLineTo(4.0f);
      path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
      path.relativeVerticalLineTo(12.0f);
      path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      path.relativeHorizontalLineTo(16.0f);
      path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
      path.verticalLineTo(5.0f);
      path.relativeCurveTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
      path.relativeHorizontalLineTo(-3.0f);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      movieIcon = builder.build();
      Assertions.movieIcon = movieIcon;
    }
    Section movies = new Section("movies", "Movies", movieIcon);

    // Series uses the video library vector, cached in AppIcons.videoLibraryIcon.
    ImageVector videoLibraryIcon = AppIcons.videoLibraryIcon;
    if (videoLibraryIcon == null) {
      ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VideoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(3.0f, 6.0f);
      path.relativeCurveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
      path.relativeVerticalLineTo(13.0f);
      path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      path.relativeHorizontalLineTo(13.0f);
      path.relativeCurveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
      path.relativeReflectiveCurveTo(-0.45f, -1.0f, -1.0f, -1.0f);
      path.lineTo(5.0f, 20.0f);
      path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
      path.lineTo(4.0f, 7.0f);
      path.relativeCurveTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
      path.close();
      path.moveTo(20.0f, 2.0f);
      path.lineTo(8.0f, 2.0f);
      path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
      path.relativeVerticalLineTo(12.0f);
      path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      path.relativeHorizontalLineTo(12.0f);
      path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
      path.lineTo(22.0f, 4.0f);
      path.relativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
      path.close();
      path.moveTo(12.0f, 14.5f);
      path.relativeVerticalLineTo(-9.0f);
      path.relativeLineTo(5.47f, 4.1f);
      path.relativeCurveTo(0.27f, 0.2f, 0.27f, 0.6f, 0.0f, 0.8f);
      path.lineTo(12.0f, 14.5f);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      videoLibraryIcon = builder.build();
      AppIcons.videoLibraryIcon = videoLibraryIcon;
    }
    Section series = new Section("series", "Series", videoLibraryIcon);

    // Radio's icon comes from a helper call instead of an inline path build.
    Section radio = new Section("radio", "Radio", android.support.v4.media.session.b_2.G());

    // Organize's icon is cached in yet another static field of the same holder class that the
    // guide icon uses.
    ImageVector organizeIcon = android.support.v4.media.session.b_2.d_3;
    if (organizeIcon == null) {
      ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.SwapVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(16.0f, 17.01f);
      path.verticalLineTo(11.0f);
      path.relativeCurveTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
      path.relativeReflectiveCurveTo(-1.0f, 0.45f, -1.0f, 1.0f);
      path.relativeVerticalLineTo(6.01f);
      path.relativeHorizontalLineTo(-1.79f);
      path.relativeCurveTo(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
      path.relativeLineTo(2.79f, 2.78f);
      path.relativeCurveTo(0.2f, 0.19f, 0.51f, 0.19f, 0.71f, 0.0f);
      path.relativeLineTo(2.79f, -2.78f);
      path.relativeCurveTo(0.32f, -0.31f, 0.09f, -0.85f, -0.35f, -0.85f);
      path.horizontalLineTo(16.0f);
      path.close();
      path.moveTo(8.65f, 3.35f);
      path.lineTo(5.86f, 6.14f);
      path.relativeCurveTo(-0.32f, 0.31f, -0.1f, 0.85f, 0.35f, 0.85f);
      path.horizontalLineTo(8.0f);
      path.verticalLineTo(13.0f);
      path.relativeCurveTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
      path.relativeReflectiveCurveTo(1.0f, -0.45f, 1.0f, -1.0f);
      path.verticalLineTo(6.99f);
      path.relativeHorizontalLineTo(1.79f);
      path.relativeCurveTo(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f);
      path.lineTo(9.35f, 3.35f);
      path.relativeCurveTo(-0.19f, -0.19f, -0.51f, -0.19f, -0.7f, 0.0f);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      organizeIcon = builder.build();
      android.support.v4.media.session.b_2.d_3 = organizeIcon;
    }
    // The Organize section navigates to "manage", so its route differs from its label.
    Section organize = new Section("manage", "Organize", organizeIcon);

    ImageVector playlistIcon = IntListEncoder.playlistPlayIcon;
    if (playlistIcon == null) {
      // The only builder call with the boolean set to true, matching the auto-mirrored name given
      // to this icon.
      ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Rounded.PlaylistPlay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(5.0f, 10.0f);
      path.relativeHorizontalLineTo(10.0f);
      path.relativeCurveTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
      path.relativeReflectiveCurveTo(-0.45f, 1.0f, -1.0f, 1.0f);
      path.lineTo(5.0f, 12.0f);
      path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
      path.relativeReflectiveCurveTo(0.45f, -1.0f, 1.0f, -1.0f);
      path.close();
      path.moveTo(5.0f, 6.0f);
      path.relativeHorizontalLineTo(10.0f);
      path.relativeCurveTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
      path.relativeReflectiveCurveTo(-0.45f, 1.0f, -1.0f, 1.0f);
      path.lineTo(5.0f, 8.0f);
      path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
      path.relativeReflectiveCurveTo(0.45f, -1.0f, 1.0f, -1.0f);
      path.close();
      path.moveTo(5.0f, 14.0f);
      path.relativeHorizontalLineTo(6.0f);
      path.relativeCurveTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
      path.relativeReflectiveCurveTo(-0.45f, 1.0f, -1.0f, 1.0f);
      path.lineTo(5.0f, 16.0f);
      path.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
      path.relativeReflectiveCurveTo(0.45f, -1.0f, 1.0f, -1.0f);
      path.close();
      path.moveTo(14.0f, 14.88f);
      path.relativeVerticalLineTo(4.23f);
      path.relativeCurveTo(0.0f, 0.39f, 0.42f, 0.63f, 0.76f, 0.43f);
      path.relativeLineTo(3.53f, -2.12f);
      path.relativeCurveTo(0.32f, -0.19f, 0.32f, -0.66f, 0.0f, -0.86f);
      path.relativeLineTo(-3.53f, -2.12f);
      path.relativeCurveTo(-0.34f, -0.19f, -0.76f, 0.05f, -0.76f, 0.44f);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      playlistIcon = builder.build();
      IntListEncoder.playlistPlayIcon = playlistIcon;
    }
    Section playlists = new Section("playlists", "Playlists", playlistIcon);

    // The settings vector has two subpaths: the outer outline and the inner circle.
    ImageVector settingsIcon = IntListEncoder.settingsIcon;
    if (settingsIcon == null) {
      ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int fillType = IconDefaults.defaultFillType;
      long black = ColorValues.Black;
      SolidColor fill = new SolidColor(black);
      PathBuilder path = new PathBuilder(2);
      path.moveTo(19.5f, 12.0f);
      path.relativeCurveTo(0.0f, -0.23f, -0.01f, -0.45f, -0.03f, -0.68f);
      path.relativeLineTo(1.86f, -1.41f);
      path.relativeCurveTo(0.4f, -0.3f, 0.51f, -0.86f, 0.26f, -1.3f);
      path.relativeLineTo(-1.87f, -3.23f);
      path.relativeCurveTo(-0.25f, -0.44f, -0.79f, -0.62f, -1.25f, -0.42f);
      path.relativeLineTo(-2.15f, 0.91f);
      path.relativeCurveTo(-0.37f, -0.26f, -0.76f, -0.49f, -1.17f, -0.68f);
      path.relativeLineTo(-0.29f, -2.31f);
      path.curveTo(14.8f, 2.38f, 14.37f, 2.0f, 13.87f, 2.0f);
      path.relativeHorizontalLineTo(-3.73f);
      path.curveTo(9.63f, 2.0f, 9.2f, 2.38f, 9.14f, 2.88f);
      path.lineTo(8.85f, 5.19f);
      path.relativeCurveTo(-0.41f, 0.19f, -0.8f, 0.42f, -1.17f, 0.68f);
      path.lineTo(5.53f, 4.96f);
      path.relativeCurveTo(-0.46f, -0.2f, -1.0f, -0.02f, -1.25f, 0.42f);
      path.lineTo(2.41f, 8.62f);
      path.relativeCurveTo(-0.25f, 0.44f, -0.14f, 0.99f, 0.26f, 1.3f);
      path.relativeLineTo(1.86f, 1.41f);
      path.curveTo(4.51f, 11.55f, 4.5f, 11.77f, 4.5f, 12.0f);
      path.relativeReflectiveCurveTo(0.01f, 0.45f, 0.03f, 0.68f);
      path.relativeLineTo(-1.86f, 1.41f);
      path.relativeCurveTo(-0.4f, 0.3f, -0.51f, 0.86f, -0.26f, 1.3f);
      path.relativeLineTo(1.87f, 3.23f);
      path.relativeCurveTo(0.25f, 0.44f, 0.79f, 0.62f, 1.25f, 0.42f);
      path.relativeLineTo(2.15f, -0.91f);
      path.relativeCurveTo(0.37f, 0.26f, 0.76f, 0.49f, 1.17f, 0.68f);
      path.relativeLineTo(0.29f, 2.31f);
      path.curveTo(9.2f, 21.62f, 9.63f, 22.0f, 10.13f, 22.0f);
      path.relativeHorizontalLineTo(3.73f);
      path.relativeCurveTo(0.5f, 0.0f, 0.93f, -0.38f, 0.99f, -0.88f);
      path.relativeLineTo(0.29f, -2.31f);
      path.relativeCurveTo(0.41f, -0.19f, 0.8f, -0.42f, 1.17f, -0.68f);
      path.relativeLineTo(2.15f, 0.91f);
      path.relativeCurveTo(0.46f, 0.2f, 1.0f, 0.02f, 1.25f, -0.42f);
      path.relativeLineTo(1.87f, -3.23f);
      path.relativeCurveTo(0.25f, -0.44f, 0.14f, -0.99f, -0.26f, -1.3f);
      path.relativeLineTo(-1.86f, -1.41f);
      path.curveTo(19.49f, 12.45f, 19.5f, 12.23f, 19.5f, 12.0f);
      path.close();
      path.moveTo(12.04f, 15.5f);
      path.relativeCurveTo(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f);
      path.relativeReflectiveCurveTo(1.57f, -3.5f, 3.5f, -3.5f);
      path.relativeReflectiveCurveTo(3.5f, 1.57f, 3.5f, 3.5f);
      path.reflectiveCurveTo(13.97f, 15.5f, 12.04f, 15.5f);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, fill);
      settingsIcon = builder.build();
      IntListEncoder.settingsIcon = settingsIcon;
    }
    Section settings = new Section("settings", "Settings", settingsIcon);

    // Drawer order: all nine sections, with Search first and Settings last. NavDrawer renders rows
    // in exactly this order.
    Section[] arr = {
      search,
      live,
      guide,
      movies,
      series,
      radio,
      organize,
      playlists,
      settings
    };
    // The three lists share the same Section instances instead of copies. That keeps equality
    // checks such as changed(item) comparing identical objects across passes.
    drawerItems = AppIcons.immutableList(arr);

    // topItems and barItems split the nine drawer sections with no overlap: four bottom-bar tabs
    // here and the other five for the More area. BottomNav's label, icon and routeInBar lookups
    // search only barItems, so a new section has to go into drawerItems and into exactly one of
    // these two lists to keep that split.
    Section[] arr2 = {live, movies, series, radio};
    topItems = AppIcons.immutableList(arr2);

    Section[] arr3 = {search, guide, organize, playlists, settings};
    barItems = AppIcons.immutableList(arr3);

    // navState is created last and doesn't depend on the section lists.
    navState = new StateHolder(new ValueFactory(20));
  }

  /**
   * Bottom bar: one item per top section plus a "More" item whose menu lists the remaining
   * sections.
   *
   * @param onSelect navigation callback invoked with the chosen route
   */
  public static final void BottomNav(String currentRoute, Function1 onSelect, Composer p1, int p2) {
    // This group key identifies BottomNav in the slot table. The matching endRestartGroup runs on
    // both the execute path and the skip path.
    p1.startRestartGroup(1735845156);
    // Change mask: bits 1-3 describe currentRoute (4 changed, 2 same) and bits 4-6 describe
    // onSelect (32 changed, 16 same), OR-ed with the caller's p2. The route is compared by
    // equality (changed) and the callback by identity (changedInstance).
    int param = p2 | (p1.changed(currentRoute) ? 4 : 2) | (p1.changedInstance(onSelect) ? 32 : 16);
    // With p2 = 0 and both arguments unchanged, param & 19 is 2 | 16 = 18, so the second argument
    // is false. A changed route gives 4 | 16, which masks to 16, and a changed callback gives 2 |
    // 32, which masks to 2; both make it true. When shouldExecute returns false, the whole body is
    // skipped.
    if (p1.shouldExecute(param & 1, (param & 19) != 18)) {
      // The expanded flag is created once with false and then read back on every later pass. The
      // EMPTY sentinel marks a slot that holds nothing yet.
      Object rememberedExpanded = p1.rememberedValue();
      EmptyMarker empty = Composers.EMPTY;
      if (rememberedExpanded == empty) {
        rememberedExpanded = Updater.mutableStateOf(Boolean.FALSE);
        p1.updateRememberedValue(rememberedExpanded);
      }
      MutableBoolState expanded = (MutableBoolState) rememberedExpanded;

      // routeInBar is true when the current route belongs to one of the five barItems sections.
      // Later it decides whether the expand item is drawn as selected.
      List<Section> barList = barItems;
      boolean routeInBar = false;
      for (Section item : barList) {
        if (item.route.equals(currentRoute)) {
          routeInBar = true;
          break;
        }
      }

      Modifier modifier =
          androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f);
      ColorScheme colorScheme =
          (ColorScheme) p1.consume(LocalColorScheme.current);
      // The row background uses the surface colour of the current Material ColorScheme.
      Modifier navModifier =
          androidx.compose.foundation.a_2.b(modifier, colorScheme.surface, SurfaceColors.rectangle);

      WeakHashMap insetsViews = WindowInsetsHolder.viewMap;
      // Window-inset padding for the navigation bars is applied after the background in the chain,
      // so the coloured area covers the inset region while the row's children are laid out inside
      // the padding.
      Modifier fullModifier = androidx.compose.foundation.layout.c_2.d(
          Components.windowInsetsPadding(navModifier, Insets.current(p1).navigationBars), 66);
      VerticalAlignment verticalAlignment = Alignments.top;
      // Row measure policy: children arranged from the start edge and aligned to the top.
      RowMeasure measured = RowLayouts.measure(Arrangement.start, verticalAlignment, p1, 48);
      // Node setup, repeated for each layout in this file: capture the compound key hash and the
      // current composition locals, materialize the modifier, then start a node and either create
      // it (first composition) or reuse the existing one.
      int v3 = Long.hashCode(p1.compoundKeyHash);
      ComposeScope tmp11 = p1.currentCompositionLocalScope();
      Modifier fullWithPadding = ComposedModifiers.materialize(fullModifier, p1);
      NodeConstructor constructor = ComposeNodeFields.constructor;
      p1.startNode();
      if (p1.inserting) {
        p1.createNode(constructor);
      } else {
        p1.useNode();
      }
      Updater.set(measured, ComposeNodeFields.setMeasurePolicy, p1);
      Updater.set(tmp11, ComposeNodeFields.setCompositionLocals, p1);
      NodeBlock updaterBlock = ComposeNodeFields.setCompositeKeyHash;
      // The key hash is written only when inserting or when the stored value differs, which avoids
      // a redundant node update on each recomposition.
      if (p1.inserting || !Intrinsics.areEqual(p1.rememberedValue(), v3)) {
        ModelHashHelper.applyKeyHash(v3, p1, v3, updaterBlock);
      }
      Updater.set(fullWithPadding, ComposeNodeFields.setModifier, p1);

      // One item per top section
      p1.startReplaceableGroup(1984671372);
      // A replaceable group wraps the loop because the number of children comes from a list. It
      // emits one NavItem per top section in topItems order.
      for (Section item : topItems) {
        String label = item.label;
        ImageVector icon = item.icon;
        boolean selected = item.route.equals(currentRoute);
        Modifier itemModifier = FillModifiers.create();
        // Plain | instead of || makes p1.changed(item) run on every pass, so the slot sequence
        // stays the same. The other two terms test whether currentRoute (param & 14 == 4) or
        // onSelect (param & 112 == 32) was reported as changed.
        boolean changed =
            p1.changed(item) | (param & 14) == 4 | (param & 112) == 32;
        // Each item's tap action is cached in its slot and rebuilt only when the section, route or
        // callback changed. NavItem then receives the same instance and can skip.
        Object action = p1.rememberedValue();
        if (changed || action == empty) {
          action = new RouteChangeAction(item, currentRoute, onSelect, 1);
          p1.updateRememberedValue(action);
        }
        // Passing 0 as the flags makes NavItem check every argument itself, including the modifier
        // that is freshly created on each pass.
        NavItem(label, icon, selected, itemModifier, (Function0) action, p1, 0);
      }
      // end(false) closes the replaceable group, which has no node of its own.
      p1.end(false);

      // Box holding the click-to-expand item and its menu
      Modifier clickModifier =
          androidx.compose.foundation.layout.c_2.b(FillModifiers.create(), 1.0f);
      // The More area is a Box with top-start alignment that holds the expand item and the Switch
      // composable as its children.
      BoxMeasurePolicy clickPolicy =
          BoxAlignments.boxMeasurePolicy(Alignments.topStart, false);
      // Same node setup as the row, reusing the constructor and the key-hash block captured above.
      int clickHash = Long.hashCode(p1.compoundKeyHash);
      ComposeScope clickScope = p1.currentCompositionLocalScope();
      Modifier clickResult = ComposedModifiers.materialize(clickModifier, p1);
      p1.startNode();
      if (p1.inserting) {
        p1.createNode(constructor);
      } else {
        p1.useNode();
      }
      Updater.set(clickPolicy, ComposeNodeFields.setMeasurePolicy, p1);
      Updater.set(clickScope, ComposeNodeFields.setCompositionLocals, p1);
      if (p1.inserting || !Intrinsics.areEqual(p1.rememberedValue(), clickHash)) {
        ModelHashHelper.applyKeyHash(clickHash, p1, clickHash, updaterBlock);
      }
      Updater.set(clickResult, ComposeNodeFields.setModifier, p1);

      // Active section label shown in expand item
      String activeLabel = "More";
      // The label defaults to "More" and is replaced by the label of the first barItems section
      // whose route equals currentRoute. For example, with currentRoute "guide" the item reads
      // "Guide".
      for (Section item : barList) {
        if (item.route.equals(currentRoute)) {
          activeLabel = item.label;
          break;
        }
      }

      // Active section icon shown in expand item
      ImageVector activeIcon = null;
      // The icon lookup repeats the same scan over barItems, so the label and icon always come
      // from the same section, or neither is replaced.
      for (Section item : barList) {
        if (item.route.equals(currentRoute)) {
          activeIcon = item.icon;
          break;
        }
      }
      // When no bar section matched (for example currentRoute "movies"), the expand item falls
      // back to the menu icon, which is built once and cached in MenuIcons.menuIcon.
      if (activeIcon == null) {
        ImageVector inline = MenuIcons.menuIcon;
        if (inline == null) {
          ImageVectorBuilder menuBuilder = new ImageVectorBuilder("Rounded.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          int fillType = IconDefaults.defaultFillType;
          SolidColor toolbarFill = new SolidColor(ColorValues.Black);
          PathBuilder menuPathBuilder = new PathBuilder(2);

          menuPathBuilder.moveTo(4.0f, 18.0f);
          menuPathBuilder.relativeHorizontalLineTo(16.0f);
          menuPathBuilder.relativeCurveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
          menuPathBuilder.relativeReflectiveCurveTo(-0.45f, -1.0f, -1.0f, -1.0f);
          menuPathBuilder.lineTo(4.0f, 16.0f);
          menuPathBuilder.relativeCurveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
          menuPathBuilder.relativeReflectiveCurveTo(0.45f, 1.0f, 1.0f, 1.0f);
          menuPathBuilder.close();

          menuPathBuilder.moveTo(4.0f, 13.0f);
          menuPathBuilder.relativeHorizontalLineTo(16.0f);
          menuPathBuilder.relativeCurveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
          menuPathBuilder.relativeReflectiveCurveTo(-0.45f, -1.0f, -1.0f, -1.0f);
          menuPathBuilder.lineTo(4.0f, 11.0f);
          menuPathBuilder.relativeCurveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
          menuPathBuilder.relativeReflectiveCurveTo(0.45f, 1.0f, 1.0f, 1.0f);
          menuPathBuilder.close();

          menuPathBuilder.moveTo(3.0f, 7.0f);
          menuPathBuilder.relativeCurveTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
          menuPathBuilder.relativeHorizontalLineTo(16.0f);
          menuPathBuilder.relativeCurveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
          menuPathBuilder.relativeReflectiveCurveTo(-0.45f, -1.0f, -1.0f, -1.0f);
          menuPathBuilder.lineTo(4.0f, 6.0f);
          menuPathBuilder.relativeCurveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
          menuPathBuilder.close();

          ImageVectorBuilder.addPath(menuBuilder, menuPathBuilder.nodes, toolbarFill);

          // The chained assignment stores the new icon in the shared cache and keeps it for this
          // call.
          inline = MenuIcons.menuIcon = menuBuilder.build();
        }
        activeIcon = inline;
      }

      // Expand item with active section label + icon
      FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
      // The expand action is remembered without any change check. It captures only the expanded
      // state object, which is itself remembered and stays the same instance.
      Object expandAction = p1.rememberedValue();
      if (expandAction == empty) {
        expandAction = new NavSectionBlock1(expanded, 6);
        p1.updateRememberedValue(expandAction);
      }
      // The expand item is selected exactly when routeInBar is true. Flags 27648 = 16384 | 8192 |
      // 2048 | 1024 fill NavItem's modifier and onTap slots, so NavItem skips its own checks for
      // them. Because its skip test reads only the low bit of each slot (1024 and 8192), both
      // arguments count as unchanged.
      NavItem(activeLabel, activeIcon, routeInBar, fillElement, (Function0) expandAction, p1, 27648);

      // Panel listing the remaining sections, toggled by the expand item
      boolean drawerOpen = (Boolean) expanded.getValue();
      // A second remembered block on the same expanded state, built with a different trailing
      // argument, is handed to Switch together with the current value.
      Object minusNav = p1.rememberedValue();
      if (minusNav == empty) {
        minusNav = new NavSectionBlock1(expanded, 7);
        p1.updateRememberedValue(minusNav);
      }
      // Switch receives the current expanded value, the second block and a composable lambda that
      // renders NavContent with the route, the callback and the shared expanded state. The lambda
      // key must stay the same across passes so the lambda is reused rather than recreated.
      Switches.Switch(drawerOpen, (Function0) minusNav, null, 0L, null, null, null,
              0L, 0.0f, 0.0f,
              ComposableLambdas.composableLambda(676150707,
                  new NavContent(currentRoute, onSelect, expanded, 1), p1),
              p1, 48);

      // These two end(true) calls close the Box node and then the Row node, in reverse order of
      // the two startNode calls.
      p1.end(true);
      p1.end(true);
    } else {
      // Skip path: the nodes emitted by the last pass stay as they are.
      p1.skipToGroupEnd();
    }

    // When endRestartGroup returns a scope, its block lets the runtime re-run BottomNav on its own
    // with the original p2 flags. NavBlock is shared with NavDrawer, which passes 1 where this
    // passes 0.
    ComposeUpdate nextUp = p1.endRestartGroup();
    if (nextUp != null) {
      nextUp.block = new NavBlock(currentRoute, onSelect, p2, 0);
    }
  }

  /**
   * Shared composable for a single navigation item with icon and label.
   */
  public static final void NavItem(String label, ImageVector icon, boolean selected, Modifier modifier, Function0 onTap, Composer p5, int changed) {
    // Restart group for one item; NavItem is called both from the top-items loop and for the
    // expand item.
    p5.startRestartGroup(-963649956);
    // Slots: label in bits 1-3 (4 or 2), icon in bits 4-6 (32 or 16), selected in bits 7-9 (256 or
    // 128), all OR-ed with the caller's flags.
    int effectiveChanged =
        (p5.changed(label) ? 4 : 2)
            | changed
            | (p5.changed(icon) ? 32 : 16)
            | (p5.changed(selected) ? 256 : 128);
    // The modifier slot (bits 10-12) is probed only when the caller left it empty. Top items pass
    // 0, so it is checked; the expand item pre-fills it through 27648.
    if ((changed & 3072) == 0) {
      effectiveChanged |= (p5.changed(modifier) ? 2048 : 1024);
    }
    // The same rule applies to onTap in bits 13-15, which is compared by identity.
    if ((changed & 24576) == 0) {
      effectiveChanged |= (p5.changedInstance(onTap) ? 16384 : 8192);
    }
    // 9363 keeps the force bit and the low bit of each of the five slots. With every argument
    // unchanged, the masked value is 2+16+128+1024+8192 = 9362 and the body may be skipped. A new
    // label puts 4 in place of 2 and gives 9360, so the body runs.
    if (p5.shouldExecute(effectiveChanged & 1, (effectiveChanged & 9363) != 9362)) {
      // Item colours come from the app theme local, not from the Material scheme that BottomNav
      // uses for its background.
      AppColors colors = (AppColors) p5.consume(AppTheme.LocalColors);

      // The click handler is added around the caller's modifier, so taps anywhere on the item
      // column call onTap.
      Modifier tapModifier = androidx.compose.foundation.a_2.d(
          androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
          false,
          null,
          onTap,
          15
      );

      // Icon + label column
      HorizontalAlignment align = Alignments.centerHorizontally;
      // The column centres its children both vertically (center arrangement) and horizontally.
      ColumnMeasure columnLayout =
          ColumnLayouts.measure(
              Arrangement.center,
              align,
              p5,
              54
          );

      int hash = Long.hashCode(p5.compoundKeyHash);
      ComposeScope scope = p5.currentCompositionLocalScope();
      Modifier materialized = ComposedModifiers.materialize(tapModifier, p5);

      NodeConstructor constructor = ComposeNodeFields.constructor;
      p5.startNode();
      if (p5.inserting) {
        p5.createNode(constructor);
      } else {
        p5.useNode();
      }
      NodeBlock setMeasurePolicy = ComposeNodeFields.setMeasurePolicy;
      Updater.set(columnLayout, setMeasurePolicy, p5);
      NodeBlock setCompositionLocals = ComposeNodeFields.setCompositionLocals;
      Updater.set(scope, setCompositionLocals, p5);
      NodeBlock setKeyHash = ComposeNodeFields.setCompositeKeyHash;
      if (p5.inserting || !Intrinsics.areEqual(p5.rememberedValue(), hash)) {
        ModelHashHelper.applyKeyHash(hash, p5, hash, setKeyHash);
      }
      NodeBlock setModifier = ComposeNodeFields.setModifier;
      Updater.set(materialized, setModifier, p5);

      // Pill behind the icon, tinted when selected
      RoundedShape pillShape = RoundedShapes.pill();
      ModifierCompanion base = ModifierCompanion.INSTANCE;
      Modifier clipped = ComposeWidgets.clip(base, pillShape);
      long indicatorColor;
      // Selected items get the theme primary colour at 18% alpha behind the icon, and unselected
      // items get transparent. The modifier chain is built the same way in both cases, so only the
      // colour differs between states.
      if (selected) {
        indicatorColor = ColorValues.withAlpha(0.18f, colors.primary);
      } else {
        indicatorColor = ColorValues.Transparent;
      }
      Modifier indicator = androidx.compose.foundation.layout.a_2.l(
          androidx.compose.foundation.a_2.b(clipped, indicatorColor, SurfaceColors.rectangle), 16, 4);
      // Pill Box node around the icon. It is closed by the end(true) right after the Icon call.
      BoxMeasurePolicy boxPolicy = BoxAlignments.boxMeasurePolicy(Alignments.topStart, false);
      int boxHash = Long.hashCode(p5.compoundKeyHash);
      ComposeScope boxScope = p5.currentCompositionLocalScope();
      Modifier boxModifier = ComposedModifiers.materialize(indicator, p5);
      p5.startNode();
      if (p5.inserting) {
        p5.createNode(constructor);
      } else {
        p5.useNode();
      }
      Updater.set(boxPolicy, setMeasurePolicy, p5);
      Updater.set(boxScope, setCompositionLocals, p5);
      if (p5.inserting || !Intrinsics.areEqual(p5.rememberedValue(), boxHash)) {
        ModelHashHelper.applyKeyHash(boxHash, p5, boxHash, setKeyHash);
      }
      Updater.set(boxModifier, setModifier, p5);

      // (effectiveChanged >> 3) & 14 moves the icon's bits into the first slot and
      // (effectiveChanged << 3) & 112 moves the label's bits into the second, matching Icon's
      // (icon, label) order. For example, icon unchanged (16) and label changed (4) become 2 | 32.
      // The tint is primary when selected.
      IconComposables.Icon(icon, label, null, selected ? colors.primary : AppColorValues.unselected, p5,
          effectiveChanged >> 3 & 14 | effectiveChanged << 3 & 112, 4);
      // Closes the pill box, so the spacer and the text below become children of the column again.
      p5.end(true);

      // A spacer separates the pill from the label inside the column.
      Components.spacer(
          androidx.compose.foundation.layout.c_2.d(base, 2),
          p5);

      // The label style is labelLarge from the current Material typography.
      TextStyle textStyle = ((Typography) p5.consume(LocalTypography.current)).labelLarge;

      // Selected labels use AppColorValues.selectedText, while the icon uses the primary colour.
      // Only the label's change bits (effectiveChanged & 14) are forwarded, in Text's first slot.
      TextComposable.Text(
          label,
          null,
          selected ? AppColorValues.selectedText : AppColorValues.unselected,
          0L,
          null,
          null,
          0L,
          null,
          0L,
          0,
          false,
          1,
          0,
          textStyle,
          p5,
          effectiveChanged & 14,
          24576,
          114682
      );

      // Closes the column node that holds the pill, spacer and label.
      p5.end(true);
    } else {
      p5.skipToGroupEnd();
    }

    // The restart block captures the caller's original changed flags, not effectiveChanged, so a
    // restarted call works out its own change bits again.
    ComposeUpdate restart = p5.endRestartGroup();
    if (restart != null) {
      restart.block = new NavItemBlock(label, icon, selected, modifier, onTap, changed);
    }
  }

  /**
   * Full-size box with the background colour, hosting the navigation content.
   *
   * @param onSection navigation callback invoked with the chosen route
   */
  public static final void NavSection(
      String currentRoute,
      Function1 onSection,
      ComposableSlot content,
      Composer p3,
      int param) {
    // onSection is checked for null before any composition work; currentRoute and content get no
    // such check.
    Intrinsics.checkNotNullParameter(onSection, "onSection");

    p3.startRestartGroup(803552195);
    int idx;
    // Each slot is probed only if the caller left it at zero, so flags supplied by the caller take
    // priority. For example, param = 4 marks currentRoute as changed without calling changed().
    if ((param & 6) == 0) {
      idx = (p3.changed(currentRoute) ? 4 : 2) | param;
    } else {
      idx = param;
    }
    if ((param & 48) == 0) {
      idx |= p3.changedInstance(onSection) ? 32 : 16;
    }
    // The content slot is compared by identity, like the callback.
    if ((param & 384) == 0) {
      idx |= p3.changedInstance(content) ? 256 : 128;
    }
    // 0x93 is 147. With all three arguments unchanged, idx masks to 2+16+128 = 146 and the box may
    // be skipped.
    if (p3.shouldExecute(idx & 1, (idx & 0x93) != 146)) {
      ColorScheme colorScheme =
          (ColorScheme) p3.consume(LocalColorScheme.current);
      // The container background uses the Material scheme's background colour, while the bars and
      // the drawer use surface.
      Modifier navModifier =
          androidx.compose.foundation.a_2.b(
              androidx.compose.foundation.layout.c_2.c, colorScheme.background, SurfaceColors.rectangle);

      // The box's content lambda renders NavContent with the route, the callback and the content
      // slot. BottomNav uses the same NavContent class for its panel, with a different last
      // argument.
      Components.box(
          navModifier,
          null,
          false,
          ComposableLambdas.composableLambda(
                  -2132276307,
                  new NavContent(currentRoute, onSection, content, 0),
                  p3),
          p3,
          3072,
          6);
    } else {
      p3.skipToGroupEnd();
    }

    ComposeUpdate update = p3.endRestartGroup();
    if (update != null) {
      // RestartBlock re-invokes NavSection with the original param flags and the same three
      // arguments.
      update.block = new RestartBlock(param, 6, currentRoute, onSection, content);
    }
  }

  /**
   * Single row in the navigation drawer, with focus scaling and a tinted background when
   * selected.
   *
   * @param section the section this item navigates to
   * @param selected selected state — drives background, icon and label tint
   * @param onTap click handler
   */
  public static final void DrawerItem(Section section, boolean selected, Function0 onTap, Composer p4, int p5) {
    // The label is read from the section before the group starts. It serves as the icon's
    // description and as the row text.
    String label = section.label;

    p4.startRestartGroup(-1683432296);
    // Slots: section in bits 1-3, selected in bits 4-6, onTap in bits 7-9. The 0x93 mask below
    // reads their low bits plus the force bit, so 146 means all three are unchanged.
    int idx = p5
        | (p4.changed(section) ? 4 : 2)
        | (p4.changed(selected) ? 32 : 16)
        | (p4.changedInstance(onTap) ? 256 : 128);
    if (p4.shouldExecute(idx & 1, (idx & 0x93) != 146)) {
      AppColors colors = (AppColors) p4.consume(AppTheme.LocalColors);

      // The interaction source is read from the slot, and createInteractionSource supplies one
      // while the slot is empty. The same source drives both the focus scaling and the click
      // modifier.
      Object interSrc = p4.rememberedValue();
      InteractionSource interactionSource =
          (InteractionSource) (interSrc == Composers.EMPTY ? ModelHashHelper.createInteractionSource(p4) : interSrc);

      // One rounded shape of 16 is used for both the focus scaling and the clip, so the scaled
      // outline matches the clipped background.
      RoundedShape focusShape = RoundedShapes.rounded(16);

      Modifier base = ModifierCompanion.INSTANCE;
      Modifier sized = androidx.compose.foundation.layout.c_2.l(base, 76);
      // Focus scaling to 1.05 comes before the clip and background in the chain, so the tinted
      // background scales with the row.
      Modifier focusScale = Assertions.focusScale(sized, interactionSource, focusShape, 1.05f, null, p4, 3126, 8);
      Modifier focusMod = ComposeWidgets.clip(focusScale, focusShape);
      // Selected rows use primary at 16% alpha (NavItem uses 18%); unselected rows are
      // transparent.
      long bgColor =
          selected ? ColorValues.withAlpha(0.16f, colors.primary) : ColorValues.Transparent;
      Modifier bg = androidx.compose.foundation.a_2.b(focusMod, bgColor, SurfaceColors.rectangle);
      // Click handling comes after the background and reuses interactionSource; onTap runs on
      // click.
      Modifier clickMod = androidx.compose.foundation.a_2.c(bg, interactionSource, null, false, null, onTap, 28);
      Modifier padded = androidx.compose.foundation.layout.a_2.m(clickMod, 0.0f, 8, 1);
      HorizontalAlignment align = Alignments.centerHorizontally;
      // The row column stacks icon, spacer and label from the top, centred horizontally.
      ColumnMeasure col = ColumnLayouts.measure(Arrangement.top, align, p4, 48);
      int elementHash = Long.hashCode(p4.compoundKeyHash);
      ComposeScope scope = p4.currentCompositionLocalScope();
      Modifier materialized = ComposedModifiers.materialize(padded, p4);
      NodeConstructor constructor = ComposeNodeFields.constructor;
      p4.startNode();
      if (p4.inserting) {
        p4.createNode(constructor);
      } else {
        p4.useNode();
      }
      Updater.set(col, ComposeNodeFields.setMeasurePolicy, p4);
      Updater.set(scope, ComposeNodeFields.setCompositionLocals, p4);
      NodeBlock setKeyHash = ComposeNodeFields.setCompositeKeyHash;
      if (p4.inserting || !Intrinsics.areEqual(p4.rememberedValue(), elementHash)) {
        ModelHashHelper.applyKeyHash(elementHash, p4, elementHash, setKeyHash);
      }
      Updater.set(materialized, ComposeNodeFields.setModifier, p4);

      long iconTint = selected ? colors.primary : AppColorValues.unselected;
      // Passing 0 change flags makes Icon check its own arguments; the tint follows the selected
      // state.
      IconComposables.Icon(section.icon, label, null, iconTint, p4, 0, 4);

      Components.spacer(
          androidx.compose.foundation.layout.c_2.d(base, 3),
          p4);

      TextStyle labelStyle = ((Typography) p4.consume(LocalTypography.current)).labelLarge;
      long textTint =
          selected ? AppColorValues.selectedText : AppColorValues.unselected;

      // The label uses labelLarge and the same selected and unselected colours as in NavItem.
      TextComposable.Text(
          label, null, textTint, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, p4, 0, 24960, 110586);

      // Closes the row's column node.
      p4.end(true);
    } else {
      p4.skipToGroupEnd();
    }

    ComposeUpdate update = p4.endRestartGroup();
    if (update != null) {
      // The restart block re-runs DrawerItem with the same section, selected state, handler and
      // flags.
      update.block = new DrawerItemBlock(section, selected, onTap, p5, 0);
    }
  }

  /**
   * Navigation drawer — fixed-width column with the logo followed by all sections.
   *
   * @param onSection navigation callback invoked with the chosen route
   */
  public static final void NavDrawer(String currentRoute, Function1 onSection, Composer p2, int p3) {
    p2.startRestartGroup(-559085343);
    // Same mask layout as BottomNav: currentRoute in bits 1-3 and onSection in bits 4-6, so 18
    // after masking with 19 means neither changed.
    int idx = (p2.changed(currentRoute) ? 4 : 2) | p3 | (p2.changedInstance(onSection) ? 32 : 16);
    if (p2.shouldExecute(idx & 1, (idx & 19) != 18)) {
      Modifier modifier =
          ModifierCompanion.INSTANCE;
      Modifier sized =
          androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
      Modifier tall =
          androidx.compose.foundation.layout.c_2.l(sized, 92);
      ColorScheme colorScheme =
          (ColorScheme) p2.consume(LocalColorScheme.current);
      // The drawer background uses the Material surface colour, the same as the bottom bar.
      Modifier bg =
          androidx.compose.foundation.a_2.b(tall, colorScheme.surface, SurfaceColors.rectangle);
      Modifier clipped = android.support.v4.media.session.b_2.T(
          bg, android.support.v4.media.session.b_2.S(p2), true);

      // gap (14) is used both as the column padding and as the spacer height after the logo, so
      // changing it moves both.
      float gap = 14;
      Modifier padded = androidx.compose.foundation.layout.a_2.m(clipped, 0.0f, gap, 1);
      HorizontalAlignment align = Alignments.centerHorizontally;
      // The outer column holds the logo, the spacer and the inner item column, from the top and
      // centred horizontally.
      ColumnMeasure col = ColumnLayouts.measure(Arrangement.top, align, p2, 48);
      int hash = Long.hashCode(p2.compoundKeyHash);
      ComposeScope scope = p2.currentCompositionLocalScope();
      Modifier materialized = ComposedModifiers.materialize(padded, p2);
      NodeConstructor ctor = ComposeNodeFields.constructor;
      p2.startNode();
      if (p2.inserting) {
        p2.createNode(ctor);
      } else {
        p2.useNode();
      }
      NodeBlock setMeasurePolicy = ComposeNodeFields.setMeasurePolicy;
      Updater.set(col, setMeasurePolicy, p2);
      NodeBlock setCompositionLocals = ComposeNodeFields.setCompositionLocals;
      Updater.set(scope, setCompositionLocals, p2);
      NodeBlock setKeyHash = ComposeNodeFields.setCompositeKeyHash;
      if (p2.inserting || !Intrinsics.areEqual(p2.rememberedValue(), hash)) {
        ModelHashHelper.applyKeyHash(hash, p2, hash, setKeyHash);
      }
      NodeBlock setModifier = ComposeNodeFields.setModifier;
      Updater.set(materialized, setModifier, p2);

      // The logo drawable is the first child of the outer column.
      ComposeWidgets.image(Icons.painterResource(R.drawable.nero_logo, p2),
          androidx.compose.foundation.layout.c_2.h(modifier, 40), null, null, 0.0f, p2, 432, 120);

      Components.spacer(
          androidx.compose.foundation.layout.c_2.d(modifier, gap),
          p2);

      // The inner column spaces drawer rows 4 apart and aligns them to the start edge. It is its
      // own node nested inside the outer column.
      ColumnMeasure itemsMeasure = ColumnLayouts.measure(Arrangement.spacedBy(4), Alignments.start, p2, 6);
      int itemsHash = Long.hashCode(p2.compoundKeyHash);
      ComposeScope itemsScope = p2.currentCompositionLocalScope();
      Modifier itemsMod = ComposedModifiers.materialize(modifier, p2);
      p2.startNode();
      if (p2.inserting) {
        p2.createNode(ctor);
      } else {
        p2.useNode();
      }
      Updater.set(itemsMeasure, setMeasurePolicy, p2);
      Updater.set(itemsScope, setCompositionLocals, p2);
      if (p2.inserting || !Intrinsics.areEqual(p2.rememberedValue(), itemsHash)) {
        ModelHashHelper.applyKeyHash(itemsHash, p2, itemsHash, setKeyHash);
      }
      Updater.set(itemsMod, setModifier, p2);

      // Replaceable group around the loop over drawerItems, since the child count comes from the
      // list.
      p2.startReplaceableGroup(-252415628);
      for (Section entry : drawerItems) {
        // A row is selected only on an exact route match, so a route missing from drawerItems
        // leaves every row unselected.
        boolean isSelected = entry.route.equals(currentRoute);
        // As in BottomNav, plain | keeps changed(entry) running on every pass, and the mask terms
        // test whether the route or the callback changed.
        boolean needsUpdate = p2.changed(entry) | (idx & 14) == 4 | (idx & 112) == 32;
        Object navAction = p2.rememberedValue();
        if (needsUpdate || navAction == Composers.EMPTY) {
          // The same RouteChangeAction class as BottomNav, with 0 here where BottomNav passes 1.
          navAction = new RouteChangeAction(entry, currentRoute, onSection, 0);
          p2.updateRememberedValue(navAction);
        }
        // DrawerItem gets 0 flags and checks all three of its arguments itself.
        DrawerItem(entry, isSelected, (Function0) navAction, p2, 0);
      }
      // Closing order: the replaceable group, then the inner item column, then the outer column.
      p2.end(false);
      p2.end(true);
      p2.end(true);
    } else {
      p2.skipToGroupEnd();
    }

    ComposeUpdate update = p2.endRestartGroup();
    if (update != null) {
      // NavBlock re-runs NavDrawer with the original flags. Its trailing 1 separates this use from
      // BottomNav's 0.
      update.block = new NavBlock(currentRoute, onSection, p3, 1);
    }
  }
}
