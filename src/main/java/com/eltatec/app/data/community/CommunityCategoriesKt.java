/*
 * Builds a fixed catalogue of five community categories once, when the class is initialized. Each
 * category holds either report items keyed by ReportType or POI-state items keyed by PoiStateType,
 * and every entry carries an icon, a string key and a color. The static initializer fills
 * COMMUNITY_CATEGORIES in the order traffic, road, nature, map, stations. For icons that another
 * class keeps in a static field, it draws the vector when that field is null and writes the result
 * back. The two categoryItemFor overloads flatten every category into one item sequence, filter it
 * by item kind and return the first entry whose type matches. The two familyIdFor overloads walk
 * the same list with nested loops and return the id of the first category holding a match. Because
 * all of this is built in the initializer, the first access to any member of this class pays for
 * constructing every category and icon.
 */
package com.eltatec.app.data.community;

import java.util.Iterator;
import java.util.List;

import unnamed.ArrayListUtils;
import unnamed.BarrierIcons;
import unnamed.ChargingIcons;
import unnamed.CollectionSequences;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.CommonHelpers;
import unnamed.ComposeDefaults;
import unnamed.EnumEntriesFactory;
import unnamed.FilteringSequence;
import unnamed.FlatteningSequence;
import unnamed.FloatStateFactory;
import unnamed.FogIcons;
import unnamed.GraphicsHelper;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.ImageVectorCache;
import unnamed.ImageVectorHolder;
import unnamed.IndexedLambda;
import unnamed.IterableSequence;
import unnamed.MathUtils;
import unnamed.MiscIcons;
import unnamed.Objects2;
import unnamed.PathBuilder;
import unnamed.PathFactory;
import unnamed.PathFillTypes;
import unnamed.PathSegments;
import unnamed.PlaceholderIcons;
import unnamed.PotholeIcons;
import unnamed.PriceIcons;
import unnamed.RoadGapIcons;
import unnamed.RoutingIcons;
import unnamed.Sequence;
import unnamed.SequenceIterator;
import unnamed.SequenceIteratorGetter;
import unnamed.SolidColorBrush;
import unnamed.VehicleIcons;

public final class CommunityCategoriesKt {

   /**
    * Five base colors, each produced by ColorFactory.colorOf from a packed hex literal and kept as
    * a long. They are computed at class initialization, not folded in as compile-time constants,
    * and that matters for the aliases declared just below.
    */
   private static final long ColorTraffic = ColorFactory.colorOf(0xFFEF5350L);//4293874512L
   private static final long ColorRoad = ColorFactory.colorOf(0xFFFFA726L);//4294944550L
   private static final long ColorNature = ColorFactory.colorOf(0xFF66BB6AL);//4284922730L
   private static final long ColorStations = ColorFactory.colorOf(0xFF42A5F5L);//4282557941L
   private static final long ColorMap = ColorFactory.colorOf(0xFF8E24AAL);//4287505578L
   /**
    * ColorAccent equals ColorTraffic, ColorWarn equals ColorRoad, and ColorInfo equals
    * ColorStations. Changing a base color therefore also recolors every item built with its alias;
    * for example, the rest-area-full traffic report is tagged ColorWarn and so follows ColorRoad.
    * These lines must stay below their base fields. Static fields initialize in text order, so an
    * alias declared above its base would capture 0L.
    */
   private static final long ColorAccent = ColorTraffic;
   private static final long ColorWarn = ColorRoad;
   private static final long ColorInfo = ColorStations;
   /**
    * Assigned exactly once, as the last step of the static block, and only read afterwards by the
    * getter and the four lookups. Its category order, and the item order inside each category,
    * decide which entry wins every first-match search below.
    */
   private static final List<CommunityCategory> COMMUNITY_CATEGORIES;

   static {
      // Icons missing from their static cache are built here once and stored back.
      ImageVector trafficIcon = RoutingIcons.trafficIcon();
      // The traffic category's header icon comes from RoutingIcons.trafficIcon(), and the
      // traffic-jam item calls the same accessor again. The variables type and icon are scratch
      // variables reused by every item block. Each block must set both before its constructor
      // call, or the new item silently inherits the previous item's values.
      ReportType type = ReportType.TRAFFIC_JAM;
      ImageVector icon = RoutingIcons.trafficIcon();
      // Report takes the ReportType that lookups compare against, a string key, the icon, a color
      // and a final null. categoryItemFor and familyIdFor match on the type argument only, never
      // on the key.
      CommunityCategoryItem.Report trafficJam = new CommunityCategoryItem.Report(type, "comm_traffic_jam", icon, ColorAccent, null);
      type = ReportType.ACCIDENT;
      icon = GraphicsHelper.carCrash;
      // The accident icon is taken from GraphicsHelper.carCrash when that field is already set.
      // Only a null field leads into the drawing block.
      if (icon == null) {
         // Every hand-drawn icon in this initializer uses this same builder call: a "Filled."
         // name, four 24.0F size arguments, then 0L, 0, false, 96. Only the name differs, so a new
         // icon should follow the same pattern.
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CarCrash", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         // Every drawn icon is filled with ColorUtils.BLACK rather than with its item color. The
         // item color is passed separately to the Report or Poi constructor.
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         // Relative commands offset from the current point. From (18,1), curveToRelative's end
         // pair (-5,5) lands at (13,6). The next reflective curve adds (5,5) to reach (18,11), the
         // following one adds (5,-5) to reach (23,6), and reflectiveCurveTo returns to (18,1)
         // before close.
         PathBuilder path = PathFactory.startAt(18.0F, 1.0F);
         path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
         path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
         path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
         path.reflectiveCurveTo(20.76F, 1.0F, 18.0F, 1.0F);
         path.close();
         // Each moveTo opens a new subpath in the same node list. All the closed shapes below are
         // therefore passed together by the single addPath call.
         path.moveTo(18.5F, 7.0F);
         path.horizontalLineToRelative(-1.0F);
         path.verticalLineTo(3.0F);
         path.horizontalLineToRelative(1.0F);
         path.verticalLineTo(7.0F);
         path.close();
         path.moveTo(18.5F, 8.0F);
         path.verticalLineToRelative(1.0F);
         path.horizontalLineToRelative(-1.0F);
         path.verticalLineTo(8.0F);
         path.horizontalLineTo(18.5F);
         path.close();
         path.moveTo(17.91F, 13.0F);
         path.curveToRelative(0.06F, 0.16F, 0.09F, 0.33F, 0.09F, 0.5F);
         path.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
         path.reflectiveCurveTo(15.0F, 14.33F, 15.0F, 13.5F);
         path.curveToRelative(0.0F, -0.39F, 0.15F, -0.74F, 0.39F, -1.01F);
         path.curveToRelative(-1.63F, -0.66F, -2.96F, -1.91F, -3.71F, -3.49F);
         path.horizontalLineTo(5.81F);
         path.lineToRelative(1.04F, -3.0F);
         path.horizontalLineTo(11.0F);
         path.curveToRelative(0.0F, -0.69F, 0.1F, -1.37F, 0.29F, -2.0F);
         path.horizontalLineTo(6.5F);
         path.curveTo(5.84F, 4.0F, 5.29F, 4.42F, 5.08F, 5.01F);
         path.lineTo(3.0F, 11.0F);
         path.verticalLineToRelative(8.0F);
         path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
         path.horizontalLineToRelative(1.0F);
         path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
         path.verticalLineToRelative(-1.0F);
         path.horizontalLineToRelative(12.0F);
         path.verticalLineToRelative(1.0F);
         path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
         path.horizontalLineToRelative(1.0F);
         path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
         path.verticalLineToRelative(-6.68F);
         path.curveTo(19.95F, 12.83F, 18.84F, 13.01F, 17.91F, 13.0F);
         path.close();
         path.moveTo(7.5F, 15.0F);
         path.curveTo(6.67F, 15.0F, 6.0F, 14.33F, 6.0F, 13.5F);
         path.reflectiveCurveTo(6.67F, 12.0F, 7.5F, 12.0F);
         path.reflectiveCurveTo(9.0F, 12.67F, 9.0F, 13.5F);
         path.reflectiveCurveTo(8.33F, 15.0F, 7.5F, 15.0F);
         path.close();
         // The nodes are added before build(), so the built vector contains every subpath drawn
         // above.
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         GraphicsHelper.carCrash = icon;
      }
      // Accident uses ColorAccent, as do the other traffic reports except rest-area-full.
      CommunityCategoryItem.Report accident = new CommunityCategoryItem.Report(type, "comm_accident", icon, ColorAccent, null);
      type = ReportType.ROAD_CLOSED;
      // The road-closed icon is read from ArrayListUtils.block and drawn only when that field is
      // null.
      icon = ArrayListUtils.block;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Block", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         // Traced from (12,2): curveTo ends at (2,12), and the relative reflective curves add
         // (10,10) to reach (12,22) and then (10,-10) to reach (22,12). reflectiveCurveTo then
         // returns to (12,2), closing the outer outline. The two following moveTo subpaths add the
         // inner shapes.
         PathBuilder path = PathFactory.startAt(12.0F, 2.0F);
         path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
         path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
         path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
         path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
         path.close();
         path.moveTo(4.0F, 12.0F);
         path.curveToRelative(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
         path.curveToRelative(1.85F, 0.0F, 3.55F, 0.63F, 4.9F, 1.69F);
         path.lineTo(5.69F, 16.9F);
         path.curveTo(4.63F, 15.55F, 4.0F, 13.85F, 4.0F, 12.0F);
         path.close();
         path.moveTo(12.0F, 20.0F);
         path.curveToRelative(-1.85F, 0.0F, -3.55F, -0.63F, -4.9F, -1.69F);
         path.lineTo(18.31F, 7.1F);
         path.curveTo(19.37F, 8.45F, 20.0F, 10.15F, 20.0F, 12.0F);
         path.curveToRelative(0.0F, 4.42F, -3.58F, 8.0F, -8.0F, 8.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         // Once stored, the next reader of ArrayListUtils.block that checks for null, like the
         // check above, finds the icon and skips drawing.
         ArrayListUtils.block = icon;
      }
      CommunityCategoryItem.Report roadClosed = new CommunityCategoryItem.Report(type, "comm_road_closed", icon, ColorAccent, null);
      type = ReportType.STOPPED_VEHICLE;
      // The stopped-vehicle report reuses the vector cached in VehicleIcons.noCrash when present.
      icon = VehicleIcons.noCrash;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.NoCrash", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = PathFactory.startAt(18.92F, 9.01F);
         path.curveTo(18.72F, 8.42F, 18.16F, 8.0F, 17.5F, 8.0F);
         path.horizontalLineToRelative(-11.0F);
         path.curveTo(5.84F, 8.0F, 5.29F, 8.42F, 5.08F, 9.01F);
         path.lineTo(3.0F, 15.0F);
         path.verticalLineToRelative(8.0F);
         path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
         path.horizontalLineToRelative(1.0F);
         path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
         path.verticalLineToRelative(-1.0F);
         path.horizontalLineToRelative(12.0F);
         path.verticalLineToRelative(1.0F);
         path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
         path.horizontalLineToRelative(1.0F);
         path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
         path.verticalLineToRelative(-8.0F);
         path.lineTo(18.92F, 9.01F);
         path.close();
         // From (6.85,10): hRel 10.29 reaches (17.14,10), lineToRelative(1.04,3) reaches
         // (18.18,13), horizontalLineTo reaches (5.81,13), and lineTo returns to (6.85,10). This
         // closes a four-sided subpath.
         path.moveTo(6.85F, 10.0F);
         path.horizontalLineToRelative(10.29F);
         path.lineToRelative(1.04F, 3.0F);
         path.horizontalLineTo(5.81F);
         path.lineTo(6.85F, 10.0F);
         path.close();
         path.moveTo(6.0F, 17.5F);
         path.curveTo(6.0F, 16.67F, 6.67F, 16.0F, 7.5F, 16.0F);
         path.reflectiveCurveTo(9.0F, 16.67F, 9.0F, 17.5F);
         path.reflectiveCurveTo(8.33F, 19.0F, 7.5F, 19.0F);
         path.reflectiveCurveTo(6.0F, 18.33F, 6.0F, 17.5F);
         path.close();
         path.moveTo(15.0F, 17.5F);
         path.curveToRelative(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
         path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
         path.reflectiveCurveTo(17.33F, 19.0F, 16.5F, 19.0F);
         path.reflectiveCurveTo(15.0F, 18.33F, 15.0F, 17.5F);
         PathSegments.closeAndStartLine(path, 12.0F, 6.36F, 9.17F, 3.54F);
         path.lineToRelative(1.41F, -1.41F);
         path.lineTo(12.0F, 3.54F);
         path.lineTo(15.54F, 0.0F);
         PathSegments.relativeLineLineAndClose(path, 1.41F, 1.41F, 12.0F, 6.36F);
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         VehicleIcons.noCrash = icon;
      }
      CommunityCategoryItem.Report stoppedVehicle = new CommunityCategoryItem.Report(type, "comm_stopped_vehicle", icon, ColorAccent, null);
      type = ReportType.WRONG_WAY_DRIVER;
      // The wrong-way report's icon lives in FloatStateFactory.swapHoriz, a field named by its
      // shape rather than by the report it serves.
      icon = FloatStateFactory.swapHoriz;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = PathSegments.startWithLine(6.99F, 11.0F, 3.0F, 15.0F);
         path.lineToRelative(3.99F, 4.0F);
         path.verticalLineToRelative(-3.0F);
         path.horizontalLineTo(14.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineTo(6.99F);
         path.verticalLineToRelative(-3.0F);
         path.close();
         // From (21,9), lineToRelative(-3.99,-4) reaches (17.01,5). The vertical and horizontal
         // steps then walk to x=10 and back out to x=17.01 before the line returns to (21,9).
         path.moveTo(21.0F, 9.0F);
         path.lineToRelative(-3.99F, -4.0F);
         path.verticalLineToRelative(3.0F);
         path.horizontalLineTo(10.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(7.01F);
         path.verticalLineToRelative(3.0F);
         path.lineTo(21.0F, 9.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         FloatStateFactory.swapHoriz = icon;
      }
      CommunityCategoryItem.Report wrongWay = new CommunityCategoryItem.Report(type, "comm_wrong_way", icon, ColorAccent, null);
      type = ReportType.EMERGENCY_VEHICLE;
      // The emergency-vehicle icon is cached in MiscIcons.localHospital.
      icon = MiscIcons.localHospital;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.LocalHospital", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = PathSegments.startWithLine(19.0F, 3.0F, 5.0F, 3.0F);
         path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
         path.lineTo(3.0F, 19.0F);
         path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
         path.horizontalLineToRelative(14.0F);
         path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
         path.lineTo(21.0F, 5.0F);
         path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
         path.close();
         // From (18,14), alternating ±4 steps trace a twelve-sided outline. It returns to (18,14)
         // after the last verticalLineToRelative(4) from y=10.
         path.moveTo(18.0F, 14.0F);
         path.horizontalLineToRelative(-4.0F);
         path.verticalLineToRelative(4.0F);
         path.horizontalLineToRelative(-4.0F);
         path.verticalLineToRelative(-4.0F);
         path.lineTo(6.0F, 14.0F);
         path.verticalLineToRelative(-4.0F);
         path.horizontalLineToRelative(4.0F);
         path.lineTo(10.0F, 6.0F);
         path.horizontalLineToRelative(4.0F);
         path.verticalLineToRelative(4.0F);
         path.horizontalLineToRelative(4.0F);
         path.verticalLineToRelative(4.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         // The chained assignment stores the built vector in MiscIcons.localHospital and in icon
         // in one expression. It has the same effect as the two-line form used by the other
         // blocks.
         icon = MiscIcons.localHospital = builder.build();
      }
      CommunityCategoryItem.Report emergencyVehicle = new CommunityCategoryItem.Report(type, "comm_emergency_vehicle", icon, ColorAccent, null);
      type = ReportType.PROTEST_BLOCKAGE;
      // No null check happens here: the protest icon is used exactly as MathUtils.protestIcon()
      // returns it. The same holds for every accessor-based icon in this initializer.
      icon = MathUtils.protestIcon();
      CommunityCategoryItem.Report protest = new CommunityCategoryItem.Report(type, "comm_protest", icon, ColorAccent, null);
      type = ReportType.REST_AREA_FULL;
      // The rest-area-full report's icon comes from ImageVectorHolder.hotel, the same holder class
      // that later supplies the map header and the wrong-turn-restriction icon.
      icon = ImageVectorHolder.hotel;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Hotel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = PathFactory.startAt(7.0F, 13.0F);
         path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
         path.reflectiveCurveTo(8.66F, 7.0F, 7.0F, 7.0F);
         path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
         path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
         path.close();
         // From (19,7), hRel -8 reaches (11,7), vRel 7 reaches (11,14), then lines go to (3,14),
         // (3,5) and (1,5). vRel 15 reaches (1,20), and the remaining steps reach (23,17) and then
         // (23,11). The final relative curve ends 4 left and 4 up, at (19,7).
         path.moveTo(19.0F, 7.0F);
         path.horizontalLineToRelative(-8.0F);
         path.verticalLineToRelative(7.0F);
         path.lineTo(3.0F, 14.0F);
         path.lineTo(3.0F, 5.0F);
         path.lineTo(1.0F, 5.0F);
         path.verticalLineToRelative(15.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(-3.0F);
         path.horizontalLineToRelative(18.0F);
         path.verticalLineToRelative(3.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(-9.0F);
         path.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         ImageVectorHolder.hotel = icon;
      }
      // This is the one traffic report tagged ColorWarn instead of ColorAccent.
      CommunityCategoryItem.Report restAreaFull = new CommunityCategoryItem.Report(type, "comm_rest_area_full", icon, ColorWarn, null);
      // Array order becomes list order, and that is the order the lookups scan inside the
      // category. The reports and items variables are reused for each category and reassigned
      // before each next use.
      Object[] reports = new CommunityCategoryItem.Report[]{trafficJam, accident, roadClosed, stoppedVehicle, wrongWay, emergencyVehicle, protest, restAreaFull};
      List items = ArrayListUtils.listOf(reports);
      // The traffic category is built with id "traffic", the header icon fetched at the start of
      // the block, ColorAccent and eight reports. familyIdFor returns this id for any of those
      // eight report types.
      CommunityCategory traffic = new CommunityCategory("traffic", "comm_cat_traffic", trafficIcon, ColorAccent, (List)items, null);

      // The road header icon and the roadworks item come from two separate calls to
      // GraphicsHelper.roadIcon().
      ImageVector roadIcon = GraphicsHelper.roadIcon();
      type = ReportType.ROADWORKS;
      icon = GraphicsHelper.roadIcon();
      // The road category mixes colors: roadworks, pothole, debris, damaged-barrier and oil-spill
      // use ColorWarn, while broken-light and flooding use ColorAccent.
      CommunityCategoryItem.Report roadworks = new CommunityCategoryItem.Report(type, "comm_roadworks", icon, ColorWarn, null);
      type = ReportType.POTHOLE;
      icon = PotholeIcons.potholeIcon();
      CommunityCategoryItem.Report pothole = new CommunityCategoryItem.Report(type, "comm_pothole", icon, ColorWarn, null);
      type = ReportType.DEBRIS;
      icon = ColorFactory.debrisIcon();
      CommunityCategoryItem.Report debris = new CommunityCategoryItem.Report(type, "comm_debris", icon, ColorWarn, null);
      type = ReportType.DAMAGED_BARRIER;
      // The damaged-barrier icon is cached in BarrierIcons.fence.
      icon = BarrierIcons.fence;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Fence", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         // This builder starts empty and relies on an explicit moveTo instead of
         // PathFactory.startAt. Traced: (21,12), vRel -2 to (21,10), hRel -2 to (19,10),
         // verticalLineTo 7 to (19,7). The relative diagonals (-3,-3), (-2,2), (-2,-2), (-2,2)
         // then step through (16,4), (14,6), (12,4) and (10,6).
         PathBuilder path = new PathBuilder(1);
         path.moveTo(21.0F, 12.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineTo(7.0F);
         path.lineToRelative(-3.0F, -3.0F);
         path.lineToRelative(-2.0F, 2.0F);
         path.lineToRelative(-2.0F, -2.0F);
         path.lineToRelative(-2.0F, 2.0F);
         path.lineTo(8.0F, 4.0F);
         path.lineTo(5.0F, 7.0F);
         path.verticalLineToRelative(3.0F);
         path.horizontalLineTo(3.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineTo(3.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(4.0F);
         path.horizontalLineToRelative(14.0F);
         path.verticalLineToRelative(-4.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineTo(21.0F);
         path.close();
         path.moveTo(16.0F, 6.83F);
         path.lineToRelative(1.0F, 1.0F);
         path.verticalLineTo(10.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineTo(7.83F);
         PathSegments.relativeLineLineAndClose(path, 0.41F, -0.41F, 16.0F, 6.83F);
         path.moveTo(12.0F, 6.83F);
         path.lineToRelative(0.59F, 0.59F);
         path.lineTo(13.0F, 7.83F);
         path.verticalLineTo(10.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineTo(7.83F);
         PathSegments.relativeLineLineAndClose(path, 0.41F, -0.41F, 12.0F, 6.83F);
         // The six moveTo blocks from here each draw a 2-by-2 square. For example, (11,14) steps
         // to (11,12), (13,12), (13,14) and back to (11,14).
         path.moveTo(11.0F, 14.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineTo(11.0F);
         path.close();
         path.moveTo(13.0F, 16.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineTo(13.0F);
         path.close();
         path.moveTo(7.0F, 7.83F);
         path.lineToRelative(1.0F, -1.0F);
         path.lineToRelative(0.59F, 0.59F);
         path.lineTo(9.0F, 7.83F);
         path.verticalLineTo(10.0F);
         path.horizontalLineTo(7.0F);
         path.verticalLineTo(7.83F);
         path.close();
         path.moveTo(7.0F, 12.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineTo(7.0F);
         path.verticalLineTo(12.0F);
         path.close();
         path.moveTo(7.0F, 16.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineTo(7.0F);
         path.verticalLineTo(16.0F);
         path.close();
         path.moveTo(17.0F, 18.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineTo(18.0F);
         path.close();
         path.moveTo(17.0F, 14.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineTo(14.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         BarrierIcons.fence = icon;
      }
      CommunityCategoryItem.Report damagedBarrier = new CommunityCategoryItem.Report(type, "comm_damaged_barrier", icon, ColorWarn, null);
      type = ReportType.BROKEN_TRAFFIC_LIGHT;
      icon = EnumEntriesFactory.brokenLightIcon();
      // Broken traffic light belongs to the road category but uses ColorAccent.
      CommunityCategoryItem.Report brokenLight = new CommunityCategoryItem.Report(type, "comm_broken_light", icon, ColorAccent, null);
      type = ReportType.FLOODING;
      // The flooding icon is cached in CommonHelpers.water.
      icon = CommonHelpers.water;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Water", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = new PathBuilder(1);
         // This first subpath moves only along y=14, out to x=22 and back to 21.98, so it spans no
         // area.
         path.moveTo(21.98F, 14.0F);
         path.horizontalLineTo(22.0F);
         path.horizontalLineTo(21.98F);
         path.close();
         path.moveTo(5.35F, 13.0F);
         // Each relative curve steps 3.33 across and alternates ±1 in y: (5.35,13) to (8.68,14),
         // (12.01,13), (15.34,14), (18.67,13), and the last step of (3.31,1) lands at (21.98,14).
         path.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
         path.curveToRelative(1.95F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
         path.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
         path.curveToRelative(1.95F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
         path.curveToRelative(1.19F, 0.0F, 1.4F, 0.98F, 3.31F, 1.0F);
         path.verticalLineToRelative(-2.0F);
         path.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
         path.curveToRelative(-1.95F, 0.0F, -2.09F, 1.0F, -3.33F, 1.0F);
         path.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
         path.curveToRelative(-1.95F, 0.0F, -2.09F, 1.0F, -3.33F, 1.0F);
         path.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
         path.curveTo(3.38F, 11.0F, 3.24F, 12.0F, 2.0F, 12.0F);
         path.verticalLineToRelative(2.0F);
         path.curveTo(3.9F, 14.0F, 4.17F, 13.0F, 5.35F, 13.0F);
         path.close();
         // The second wave runs right to left from (18.67,15), with the same 3.33-wide steps as
         // the first. verticalLineToRelative(2) then drops to the return edge, which runs back to
         // the right.
         path.moveTo(18.67F, 15.0F);
         path.curveToRelative(-1.95F, 0.0F, -2.09F, 1.0F, -3.33F, 1.0F);
         path.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
         path.curveToRelative(-1.95F, 0.0F, -2.1F, 1.0F, -3.34F, 1.0F);
         path.curveToRelative(-1.24F, 0.0F, -1.38F, -1.0F, -3.33F, -1.0F);
         path.curveToRelative(-1.95F, 0.0F, -2.1F, 1.0F, -3.34F, 1.0F);
         path.verticalLineToRelative(2.0F);
         path.curveToRelative(1.95F, 0.0F, 2.11F, -1.0F, 3.34F, -1.0F);
         path.curveToRelative(1.24F, 0.0F, 1.38F, 1.0F, 3.33F, 1.0F);
         path.curveToRelative(1.95F, 0.0F, 2.1F, -1.0F, 3.34F, -1.0F);
         path.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
         path.curveToRelative(1.94F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
         path.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
         path.verticalLineToRelative(-2.0F);
         path.curveTo(20.76F, 16.0F, 20.62F, 15.0F, 18.67F, 15.0F);
         path.close();
         path.moveTo(5.35F, 9.0F);
         path.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
         path.curveToRelative(1.95F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
         path.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
         path.curveToRelative(1.95F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
         path.curveToRelative(1.19F, 0.0F, 1.4F, 0.98F, 3.31F, 1.0F);
         path.verticalLineTo(8.0F);
         path.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
         path.curveToRelative(-1.95F, 0.0F, -2.09F, 1.0F, -3.33F, 1.0F);
         path.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
         path.curveTo(10.04F, 7.0F, 9.9F, 8.0F, 8.66F, 8.0F);
         path.curveTo(7.47F, 8.0F, 7.24F, 7.0F, 5.33F, 7.0F);
         path.curveTo(3.38F, 7.0F, 3.24F, 8.0F, 2.0F, 8.0F);
         path.verticalLineToRelative(2.0F);
         path.curveTo(3.9F, 10.0F, 4.17F, 9.0F, 5.35F, 9.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         CommonHelpers.water = icon;
      }
      CommunityCategoryItem.Report flooding = new CommunityCategoryItem.Report(type, "comm_flooding", icon, ColorAccent, null);
      type = ReportType.OIL_SPILL;
      // The oil-spill icon is cached in MathUtils.opacity, and the flooding icon in
      // CommonHelpers.water. Two report types draw from two different holder classes even though
      // both icons are drawn in this block.
      icon = MathUtils.opacity;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Opacity", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = PathSegments.startWithLine(17.66F, 8.0F, 12.0F, 2.35F);
         path.lineTo(6.34F, 8.0F);
         path.curveTo(4.78F, 9.56F, 4.0F, 11.64F, 4.0F, 13.64F);
         path.reflectiveCurveToRelative(0.78F, 4.11F, 2.34F, 5.67F);
         path.reflectiveCurveToRelative(3.61F, 2.35F, 5.66F, 2.35F);
         path.reflectiveCurveToRelative(4.1F, -0.79F, 5.66F, -2.35F);
         path.reflectiveCurveTo(20.0F, 15.64F, 20.0F, 13.64F);
         path.reflectiveCurveTo(19.22F, 9.56F, 17.66F, 8.0F);
         path.close();
         // From (6,14), the relative curve ends at (7.76,9.6), lineTo reaches (12,5.27), and
         // lineToRelative(4.24,4.38) reaches (16.24,9.65). curveTo then ends at (18,14), and
         // horizontalLineTo 6 closes the subpath along y=14.
         path.moveTo(6.0F, 14.0F);
         path.curveToRelative(0.01F, -2.0F, 0.62F, -3.27F, 1.76F, -4.4F);
         path.lineTo(12.0F, 5.27F);
         path.lineToRelative(4.24F, 4.38F);
         path.curveTo(17.38F, 10.77F, 17.99F, 12.0F, 18.0F, 14.0F);
         path.horizontalLineTo(6.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         MathUtils.opacity = icon;
      }
      CommunityCategoryItem.Report oilSpill = new CommunityCategoryItem.Report(type, "comm_oil_spill", icon, ColorWarn, null);
      // The road list order is roadworks, pothole, debris, damaged barrier, broken light,
      // flooding, oil spill.
      reports = new CommunityCategoryItem.Report[]{roadworks, pothole, debris, damagedBarrier, brokenLight, flooding, oilSpill};
      items = ArrayListUtils.listOf(reports);
      // The road category is built with ColorWarn and seven reports.
      CommunityCategory road = new CommunityCategory("road", "comm_cat_road", roadIcon, ColorWarn, (List)items, null);

      // The nature header and the animal-hazard item both come from MiscIcons.natureIcon().
      ImageVector natureIcon = MiscIcons.natureIcon();
      type = ReportType.ANIMAL_HAZARD;
      icon = MiscIcons.natureIcon();
      CommunityCategoryItem.Report animal = new CommunityCategoryItem.Report(type, "comm_animal", icon, ColorNature, null);
      type = ReportType.FOG;
      icon = FogIcons.fogIcon();
      CommunityCategoryItem.Report fog = new CommunityCategoryItem.Report(type, "comm_fog", icon, ColorNature, null);
      type = ReportType.ICE_RISK;
      // Ice and snow share Objects2.weatherIcon() and ColorInfo, so they differ only in their type
      // and key.
      icon = Objects2.weatherIcon();
      CommunityCategoryItem.Report ice = new CommunityCategoryItem.Report(type, "comm_ice", icon, ColorInfo, null);
      type = ReportType.SNOW_ON_ROAD;
      icon = Objects2.weatherIcon();
      CommunityCategoryItem.Report snow = new CommunityCategoryItem.Report(type, "comm_snow", icon, ColorInfo, null);
      type = ReportType.STRONG_WIND;
      icon = ComposeDefaults.windIcon();
      // The nature category mixes four colors: animal and fog use ColorNature, ice and snow use
      // ColorInfo, strong wind uses ColorWarn and smoke uses ColorAccent.
      CommunityCategoryItem.Report strongWind = new CommunityCategoryItem.Report(type, "comm_strong_wind", icon, ColorWarn, null);
      type = ReportType.SMOKE_POLLUTION;
      icon = ImageVectorCache.smokeIcon();
      CommunityCategoryItem.Report smoke = new CommunityCategoryItem.Report(type, "comm_smoke", icon, ColorAccent, null);
      reports = new CommunityCategoryItem.Report[]{animal, fog, ice, snow, strongWind, smoke};
      items = ArrayListUtils.listOf(reports);
      // The nature category holds six reports.
      CommunityCategory nature = new CommunityCategory("nature", "comm_cat_nature", natureIcon, ColorNature, (List)items, null);

      // Every map-category item below uses ColorMap, the only base color without an alias.
      ImageVector mapIcon = ImageVectorHolder.mapIcon();
      type = ReportType.WRONG_SPEED_LIMIT;
      icon = PriceIcons.speedLimitIcon();
      CommunityCategoryItem.Report wrongSpeedLimit = new CommunityCategoryItem.Report(type, "comm_wrong_speed_limit", icon, ColorMap, null);
      type = ReportType.WRONG_ROAD_NAME;
      // The wrong-road-name icon is cached in MathUtils.signpost, the same class that supplies the
      // protest and oil-spill icons and the stations header.
      icon = MathUtils.signpost;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Signpost", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = PathSegments.startWithRelativeLine(13.0F, 10.0F, 5.0F, 0.0F);
         path.lineToRelative(3.0F, -3.0F);
         path.lineToRelative(-3.0F, -3.0F);
         path.lineToRelative(-5.0F, 0.0F);
         path.lineToRelative(0.0F, -2.0F);
         path.lineToRelative(-2.0F, 0.0F);
         path.lineToRelative(0.0F, 2.0F);
         path.lineToRelative(-7.0F, 0.0F);
         path.lineToRelative(0.0F, 6.0F);
         path.lineToRelative(7.0F, 0.0F);
         path.lineToRelative(0.0F, 2.0F);
         path.lineToRelative(-5.0F, 0.0F);
         path.lineToRelative(-3.0F, 3.0F);
         path.lineToRelative(3.0F, 3.0F);
         path.lineToRelative(5.0F, 0.0F);
         path.lineToRelative(0.0F, 4.0F);
         path.lineToRelative(2.0F, 0.0F);
         path.lineToRelative(0.0F, -4.0F);
         path.lineToRelative(7.0F, 0.0F);
         path.lineToRelative(0.0F, -6.0F);
         path.lineToRelative(-7.0F, 0.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         // This uses the same chained store-and-assign form as the local-hospital block.
         icon = MathUtils.signpost = builder.build();
      }
      CommunityCategoryItem.Report wrongRoadName = new CommunityCategoryItem.Report(type, "comm_wrong_road_name", icon, ColorMap, null);
      type = ReportType.WRONG_DIRECTION;
      icon = RoutingIcons.directionIcon();
      CommunityCategoryItem.Report wrongDirection = new CommunityCategoryItem.Report(type, "comm_wrong_direction", icon, ColorMap, null);
      type = ReportType.MISSING_ROAD;
      icon = RoadGapIcons.missingRoadIcon();
      CommunityCategoryItem.Report missingRoad = new CommunityCategoryItem.Report(type, "comm_missing_road", icon, ColorMap, null);
      type = ReportType.WRONG_TURN_RESTRICTION;
      // The wrong-turn-restriction icon is cached in ImageVectorHolder.noMeetingRoom.
      icon = ImageVectorHolder.noMeetingRoom;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.NoMeetingRoom", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = PathFillTypes.DEFAULT;
         SolidColorBrush fill = new SolidColorBrush(ColorUtils.BLACK);
         PathBuilder path = new PathBuilder(1);
         // From (11,11): hRel -1 to (10,11), vRel 2 to (10,13), hRel 2 to (12,13), vRel -1 to
         // (12,12), then lineToRelative(9.73,9.73) reaches (21.73,21.73) before lineTo (20.46,23).
         path.moveTo(11.0F, 11.0F);
         path.horizontalLineToRelative(-1.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(-1.0F);
         path.lineToRelative(9.73F, 9.73F);
         path.lineTo(20.46F, 23.0F);
         path.lineTo(14.0F, 16.54F);
         path.lineTo(14.0F, 21.0F);
         path.lineTo(3.0F, 21.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.lineTo(5.0F, 7.54F);
         path.lineToRelative(-4.0F, -4.0F);
         PathSegments.relativeLineLineAndClose(path, 1.27F, -1.27F, 11.0F, 11.0F);
         path.moveTo(14.0F, 11.49F);
         path.lineTo(5.51F, 3.0F);
         path.lineTo(14.0F, 3.0F);
         path.verticalLineToRelative(1.0F);
         path.horizontalLineToRelative(5.0F);
         path.verticalLineToRelative(12.49F);
         path.lineToRelative(-2.0F, -2.0F);
         path.lineTo(17.0F, 6.0F);
         path.horizontalLineToRelative(-3.0F);
         path.verticalLineToRelative(5.49F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         ImageVectorHolder.noMeetingRoom = icon;
      }
      CommunityCategoryItem.Report wrongTurnRestriction = new CommunityCategoryItem.Report(type, "comm_wrong_turn_restriction", icon, ColorMap, null);
      // The map category holds five reports.
      reports = new CommunityCategoryItem.Report[]{wrongSpeedLimit, wrongRoadName, wrongDirection, missingRoad, wrongTurnRestriction};
      items = ArrayListUtils.listOf(reports);
      CommunityCategory map = new CommunityCategory("map", "comm_cat_map", mapIcon, ColorMap, (List)items, null);

      // The stations category holds Poi items keyed by PoiStateType instead of reports. Only the
      // PoiStateType overloads of categoryItemFor and familyIdFor can find them.
      ImageVector stationsIcon = MathUtils.stationsIcon();
      PoiStateType poiType = PoiStateType.CHARGING_AVAILABILITY;
      ImageVector poiIcon = ChargingIcons.chargingIcon();
      // The Poi constructor mirrors Report: state type, string key, icon, color and a final null.
      CommunityCategoryItem.Poi chargingAvailable = new CommunityCategoryItem.Poi(poiType, "comm_charging_avail", poiIcon, ColorInfo, null);
      poiType = PoiStateType.CHARGING_OUT_OF_ORDER;
      poiIcon = PlaceholderIcons.chargingOutIcon();
      // The out-of-order, out-of-stock and station-closed states use ColorAccent. Every other
      // stations entry uses ColorInfo.
      CommunityCategoryItem.Poi chargingOut = new CommunityCategoryItem.Poi(poiType, "comm_charging_out", poiIcon, ColorAccent, null);
      poiType = PoiStateType.CHARGING_PRICE;
      // Charging price reuses ChargingIcons.chargingIcon(), and both fuel entries share
      // PriceIcons.getLocalGasStation().
      poiIcon = ChargingIcons.chargingIcon();
      CommunityCategoryItem.Poi chargingPrice = new CommunityCategoryItem.Poi(poiType, "comm_charging_price", poiIcon, ColorInfo, null);
      poiType = PoiStateType.FUEL_PRICE;
      poiIcon = PriceIcons.getLocalGasStation();
      CommunityCategoryItem.Poi fuelPrice = new CommunityCategoryItem.Poi(poiType, "comm_fuel_price", poiIcon, ColorInfo, null);
      poiType = PoiStateType.FUEL_OUT_OF_STOCK;
      poiIcon = PriceIcons.getLocalGasStation();
      CommunityCategoryItem.Poi fuelOut = new CommunityCategoryItem.Poi(poiType, "comm_fuel_out", poiIcon, ColorAccent, null);
      poiType = PoiStateType.HYDROGEN_AVAILABILITY;
      poiIcon = FloatStateFactory.hydrogenIcon();
      CommunityCategoryItem.Poi hydrogen = new CommunityCategoryItem.Poi(poiType, "comm_hydrogen", poiIcon, ColorInfo, null);
      poiType = PoiStateType.PARKING_SATURATION;
      poiIcon = PlaceholderIcons.parkingIcon();
      CommunityCategoryItem.Poi parking = new CommunityCategoryItem.Poi(poiType, "comm_parking", poiIcon, ColorInfo, null);
      poiType = PoiStateType.STATION_CLOSED;
      poiIcon = FloatStateFactory.getStationClosed();
      CommunityCategoryItem.Poi stationClosed = new CommunityCategoryItem.Poi(poiType, "comm_station_closed", poiIcon, ColorAccent, null);
      // A separate Poi array and list are used here because the reports variable is typed for
      // Report arrays.
      CommunityCategoryItem.Poi[] pois = new CommunityCategoryItem.Poi[]{chargingAvailable, chargingOut, chargingPrice, fuelPrice, fuelOut, hydrogen, parking, stationClosed};
      List poiItems = ArrayListUtils.listOf(pois);
      CommunityCategory stations = new CommunityCategory("stations", "comm_cat_stations", stationsIcon, ColorInfo, (List)poiItems, null);
      // This order is the scan order of every lookup. A type that appeared in two categories would
      // resolve to the earlier one.
      CommunityCategory[] categories = new CommunityCategory[]{traffic, road, nature, map, stations};
      // This is the last step. If anything above throws, class initialization fails, and every
      // later use of this class throws NoClassDefFoundError instead of seeing a partial list.
      COMMUNITY_CATEGORIES = ArrayListUtils.listOf(categories);
   }

   // Entry points used by IndexedLambda to flatten a category into its items.
   public static Sequence itemsForPoiLookup(CommunityCategory category) {
      // Returns a sequence over the given category's item list. Its result is identical to the
      // report-side entry point because both private bodies wrap getItems() the same way.
      return categoryItemFor$lambda$2(category);
   }

   /**
    * Returns a sequence over the category's item list through the report-side lambda body.
    */
   public static Sequence itemsForReportLookup(CommunityCategory category) {
      return categoryItemFor$lambda$0(category);
   }

   /**
    * Returns the shared field itself, not a copy, so every caller and lookup sees the same list
    * instance.
    */
   public static final List<CommunityCategory> getCOMMUNITY_CATEGORIES() {
      return COMMUNITY_CATEGORIES;
   }

   // First report item of the given type across all categories, or null.
   public static final CommunityCategoryItem.Report categoryItemFor(ReportType type) {
      // The categories are wrapped as a sequence and flattened into one item stream with
      // IndexedLambda, then filtered by ReportFilter. The loop pulls one element at a time and
      // returns on the first match, so later categories are never visited once a match is found.
      IterableSequence categories = CollectionSequences.asSequence(COMMUNITY_CATEGORIES);
      IndexedLambda categoryItems = new IndexedLambda(25);
      SequenceIteratorGetter iteratorGetter = SequenceIteratorGetter.INSTANCE;
      FlatteningSequence allItems = new FlatteningSequence(categories, categoryItems);
      FilteringSequence reports = new FilteringSequence(allItems, true, ReportFilter.INSTANCE);
      SequenceIterator iterator = new SequenceIterator(reports);
      while (iterator.hasNext()) {
         // The cast relies on ReportFilter admitting only CommunityCategoryItem.Report elements,
         // so POI items from the stations category never reach it.
         CommunityCategoryItem.Report report = (CommunityCategoryItem.Report)iterator.next();
         // Enum identity comparison. Example: ReportType.ACCIDENT skips trafficJam, matches the
         // second traffic item and returns it without visiting the road category.
         if (report.getType() == type) {
            return report;
         }
      }
      // Reached when no report item carries the given type.
      return null;
   }

   /**
    * Returns the id of the first category that holds a Report of this type, or null. Example:
    * ReportType.FLOODING finds no match among the eight traffic reports, matches the sixth road
    * item and returns the road category's getId().
    */
   public static final String familyIdFor(ReportType type) {
      Iterator<CommunityCategory> categories = COMMUNITY_CATEGORIES.iterator();
      CommunityCategory found = null;

      search:
      while (categories.hasNext()) {
         CommunityCategory category = categories.next();
         List<CommunityCategoryItem> items = category.getItems();
         // Skips a category whose item list is empty, since no match can be inside it.
         if (items != null && items.isEmpty()) {
            continue;
         }

         // The instanceof test keeps Poi items from matching, so the stations category never
         // yields a result for a ReportType.
         for (CommunityCategoryItem item : items) {
            if (item instanceof CommunityCategoryItem.Report && ((CommunityCategoryItem.Report)item).getType() == type) {
               found = category;
               // The labelled break leaves the inner for and the outer while together. A plain
               // break would end only the inner loop, and the outer loop would keep scanning with
               // found already set.
               break search;
            }
         }
      }

      // Null when no category holds the type, or when the catalogue has no categories.
      return found != null ? found.getId() : null;
   }

   // First POI item of the given state type across all categories, or null.
   public static final CommunityCategoryItem.Poi categoryItemFor(PoiStateType type) {
      // This mirrors the report overload but uses PoiFilter and its own IndexedLambda argument.
      // Example: PoiStateType.FUEL_PRICE passes over every report item, reaches the stations
      // category and returns its fourth entry.
      IterableSequence categories = CollectionSequences.asSequence(COMMUNITY_CATEGORIES);
      IndexedLambda categoryItems = new IndexedLambda(26);
      SequenceIteratorGetter iteratorGetter = SequenceIteratorGetter.INSTANCE;
      FlatteningSequence allItems = new FlatteningSequence(categories, categoryItems);
      FilteringSequence pois = new FilteringSequence(allItems, true, PoiFilter.INSTANCE);
      SequenceIterator iterator = new SequenceIterator(pois);
      while (iterator.hasNext()) {
         // The cast relies on PoiFilter admitting only CommunityCategoryItem.Poi elements.
         CommunityCategoryItem.Poi poi = (CommunityCategoryItem.Poi)iterator.next();
         if (poi.getType() == type) {
            return poi;
         }
      }
      return null;
   }

   /**
    * Same walk as the ReportType overload, testing for Poi items instead. Example:
    * PARKING_SATURATION is found only in the stations category, so that category's getId() is
    * returned. The other four categories hold only reports and fail the instanceof test.
    */
   public static final String familyIdFor(PoiStateType type) {
      Iterator<CommunityCategory> categories = COMMUNITY_CATEGORIES.iterator();
      CommunityCategory found = null;

      search:
      while (categories.hasNext()) {
         CommunityCategory category = categories.next();
         List<CommunityCategoryItem> items = category.getItems();
         if (items != null && items.isEmpty()) {
            continue;
         }

         for (CommunityCategoryItem item : items) {
            if (item instanceof CommunityCategoryItem.Poi && ((CommunityCategoryItem.Poi)item).getType() == type) {
               found = category;
               break search;
            }
         }
      }

      return found != null ? found.getId() : null;
   }

   /**
    * Body behind itemsForReportLookup: wraps the category's items as a sequence.
    */
   private static final Sequence categoryItemFor$lambda$0(CommunityCategory c) {
      return CollectionSequences.asSequence(c.getItems());
   }

   /**
    * Body behind itemsForPoiLookup, with the same code as the report-side body.
    */
   private static final Sequence categoryItemFor$lambda$2(CommunityCategory c) {
      return CollectionSequences.asSequence(c.getItems());
   }
}
