/*
 * Turns recorded trips into shareable files, either GPX 1.1 tracks or a JSON dump, written under
 * the app cache's exports directory and exposed as a content URI through FileProvider. exportToGpx
 * and exportToJson read every trip with an end time from TripDatabase. exportSelectedToGpx takes
 * trips and their point lists from the caller. The three share-intent builders call these exports
 * and wrap the URI in an ACTION_SEND intent. Each export writes a file named from the current
 * second, and files pile up until clearAll deletes them. xmlEscape, isoUtc, putOrNull and
 * serializeTrip shape the output for all export paths.
 */
package com.eltatec.app.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArrayListUtils;
import unnamed.EmptyLists;
import unnamed.Failure;
import unnamed.Logger2;
import unnamed.CollectionsKt2;
import unnamed.StringUtil;
import unnamed.TextFiles;
import unnamed.TextReplacer;

public final class TripExporter {
   public static final int $stable = 0;
   private static final String EXPORT_SUBDIR = "exports";
   public static final TripExporter INSTANCE = new TripExporter();
   private static final String MIME_GPX = "application/gpx+xml";
   private static final String MIME_TYPE = "application/json";

   private TripExporter() {
   }

   /**
    * Runs a full JSON export before building the intent, so every call writes a new file and may
    * throw JSONException from it. Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the
    * receiving app open the content URI without access to the cache directory.
    */
   public final Intent buildShareIntent(Context context) throws JSONException {
      context.getClass();
      Uri uri = this.exportToJson(context);
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("application/json");
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.putExtra("android.intent.extra.SUBJECT", "EltaTec trips");
      intent.addFlags(1);
      return intent;
   }

   /**
    * Pairs trips with point lists by position, so pointsPerTrip must follow the order of trips.
    * Every trip appears in the recap text in EXTRA_TEXT, but only trips with points get a track in
    * the attached GPX. No end-time filtering happens on this path. All four arguments are
    * null-checked up front.
    */
   public final Intent buildShareIntentForTrips(Context context, List<Trip> trips, List<? extends List<TripPoint>> pointsPerTrip, String subject) {
      context.getClass();
      trips.getClass();
      pointsPerTrip.getClass();
      subject.getClass();
      Uri uri = this.exportSelectedToGpx(context, trips, pointsPerTrip);
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("application/gpx+xml");
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      intent.putExtra("android.intent.extra.TEXT", this.buildTripRecapText(trips));
      intent.addFlags(1);
      return intent;
   }

   /**
    * GPX counterpart of buildShareIntent: it exports all finished trips from the database and
    * attaches the file with the same read grant.
    */
   public final Intent buildShareIntentGpx(Context context) {
      context.getClass();
      Uri uri = this.exportToGpx(context);
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("application/gpx+xml");
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.putExtra("android.intent.extra.SUBJECT", "EltaTec trips (GPX)");
      intent.addFlags(1);
      return intent;
   }

   public final void clearAll(Context context) {
      context.getClass();
      // listFiles returns null when the directory does not exist or cannot be listed, so calling
      // this before the first export does nothing.
      File[] fileArray = new File(context.getApplicationContext().getCacheDir(), "exports").listFiles();
      if (fileArray != null) {
         File[] files = fileArray;
         int index = 0;
         int count = fileArray.length;

         while (true) {
            if (index >= count) {
               break;
            }

            File file = files[index];
            ++index;
            // The delete result is ignored, and only direct children are removed, so a non-empty
            // subdirectory would remain.
            file.delete();
         }
      }
   }

   public final Uri exportToGpx(Context context) {
      context.getClass();
      Context appContext = context.getApplicationContext();
      TripDatabase.Companion only = TripDatabase.Companion;
      appContext.getClass();
      // The database comes from the application context, and allTrips is read once, so trips added
      // after this point are not in the file.
      TripDatabase database = only.get(appContext);
      Iterable allTrips = database.allTrips();
      ArrayList finishedTrips = new ArrayList();

      for (Trip candidate : (Iterable<? extends Trip>)allTrips) {
         // A null end time marks a trip still in progress, so that trip is left out of the export.
         if (candidate.getEndTime() != null) {
            finishedTrips.add(candidate);
         }
      }

      List finished = (List)finishedTrips;
      StringBuilder sb = new StringBuilder(4096);
      sb.append(
         "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"EltaTec 2.7.0\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n  <metadata>\n    <name>EltaTec trips</name>\n    <time>"
      );
      sb.append(this.isoUtc(System.currentTimeMillis()));
      sb.append("</time>\n  </metadata>\n");
      int index = 0;
      int count = finished.size();

      while (index < count) {
         Trip trip = (Trip)finished.get(index);
         index++;
         Object pointsResult;
         // Any Throwable from loading points is caught and replaced by an empty list. The isEmpty
         // check below then writes no track for that trip, so one unreadable trip does not stop
         // the whole export.
         try {
            pointsResult = database.getPoints(trip.getId());
         } catch (Throwable e) {
            pointsResult = new Failure(e);
         }
         if (pointsResult instanceof Failure) {
            pointsResult = EmptyLists.EMPTY;
         }

         List tripPoints = (List)pointsResult;
         if (!tripPoints.isEmpty()) {
            sb.append("  <trk>\n    <name>");
            // The distance uses the default locale, unlike the coordinates below. Trip 7 with
            // 12.34 km becomes "Trip #7 · 12.3 km" in an English locale and "12,3 km" in a French
            // one.
            String trackName = "Trip #" + trip.getId() + " \u00b7 " + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(trip.getDistanceKm())}, 1)) + " km";
            sb.append(this.xmlEscape(trackName));
            sb.append("</name>\n");
            String endAddr = trip.getEndAddress();
            if (endAddr != null) {
               // A blank address counts as absent, so no empty desc element is written.
               String visibleAddr = StringUtil.isBlank(endAddr) ? null : endAddr;
               if (visibleAddr != null) {
                  sb.append("    <desc>");
                  sb.append(INSTANCE.xmlEscape(visibleAddr));
                  sb.append("</desc>\n");
               }
            }

            sb.append("    <trkseg>\n");

            for (TripPoint point : (Iterable<? extends TripPoint>)tripPoints) {
               sb.append("      <trkpt lat=\"");
               // Locale.US forces a dot as the decimal separator, which GPX numeric attributes
               // need. Six decimals resolve about 0.1 m of latitude.
               Locale locale = Locale.US;
               Object[] args = new Object[]{point.getLat()};
               sb.append(String.format(locale, "%.6f", Arrays.copyOf(args, 1)));
               sb.append("\" lon=\"");
               args = new Object[]{point.getLon()};
               sb.append(String.format(locale, "%.6f", Arrays.copyOf(args, 1)));
               sb.append("\">\n        <time>");
               sb.append(INSTANCE.isoUtc(point.getTimestamp()));
               sb.append("</time>\n");
               // Zero or negative speeds are left out. 50 km/h is written as 50 / 3.6 = 13.89.
               if (point.getSpeedKmh() > 0.0F) {
                  sb.append("        <speed>");
                  // GPX speed is in metres per second
                  args = new Object[]{Float.valueOf(point.getSpeedKmh() / 3.6F)};
                  sb.append(String.format(locale, "%.2f", Arrays.copyOf(args, 1)));
                  sb.append("</speed>\n");
               }

               sb.append("      </trkpt>\n");
            }

            sb.append("    </trkseg>\n  </trk>\n");
         }
      }

      sb.append("</gpx>\n");
      // This is the same cache directory used by the JSON and selected-trip exports, and it is the
      // one clearAll empties. mkdirs does nothing when the directory already exists.
      File dir = new File(appContext.getCacheDir(), "exports");
      dir.mkdirs();
      // The file name uses local time to the second, while the file contents use UTC. Two exports
      // in the same second get the same file name.
      DateFormat fileFmt = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
      fileFmt.setTimeZone(TimeZone.getDefault());
      String stamp = fileFmt.format(new Date());
      File file = new File(dir, Logger2.concat("eltatec-trips-", stamp, ".gpx"));
      TextFiles.writeText(file, sb.toString());
      // The authority is the package name plus ".fileprovider". getUriForFile throws
      // IllegalArgumentException unless a FileProvider with that authority covers this cache path.
      Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", file);
      uri.getClass();
      return uri;
   }

   /**
    * Selects trips exactly as exportToGpx does, but a trip whose points fail to load still
    * appears, with an empty points array, instead of being dropped. The root holds schemaVersion,
    * appVersion, exportedAt, tripCount and the trips array.
    */
   public final Uri exportToJson(Context context) throws JSONException {
      context.getClass();
      Context appContext = context.getApplicationContext();
      TripDatabase.Companion only = TripDatabase.Companion;
      appContext.getClass();
      TripDatabase database = only.get(appContext);
      Iterable allTrips = database.allTrips();
      ArrayList finishedTrips = new ArrayList();

      for (Trip candidate : (Iterable<? extends Trip>)allTrips) {
         if (candidate.getEndTime() != null) {
            finishedTrips.add(candidate);
         }
      }

      List finished = (List)finishedTrips;
      JSONObject root = new JSONObject();
      root.put("schemaVersion", 1);
      root.put("appVersion", "2.7.0");
      root.put("exportedAt", this.isoUtc(System.currentTimeMillis()));
      // tripCount comes from the filtered list, so it always equals the length of the trips array
      // written below.
      root.put("tripCount", finished.size());
      JSONArray tripsArray = new JSONArray();
      int index = 0;
      int count = finished.size();

      while (index < count) {
         Trip trip = (Trip)finished.get(index);
         index++;
         tripsArray.put(this.serializeTrip(database, trip));
      }

      root.put("trips", tripsArray);
      File dir = new File(appContext.getCacheDir(), "exports");
      dir.mkdirs();
      DateFormat fileFmt = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
      fileFmt.setTimeZone(TimeZone.getDefault());
      String stamp = fileFmt.format(new Date());
      File file = new File(dir, Logger2.concat("eltatec-trips-", stamp, ".json"));
      String json = root.toString(2);
      json.getClass();
      TextFiles.writeText(file, json);
      Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", file);
      uri.getClass();
      return uri;
   }

   /**
    * Returns an empty string when there are no trips. Otherwise it writes one bullet line per trip
    * and then a total. For example, 12.34 km over 5,400,000 ms at a 41.9 km/h average gives "•
    * <date> · 12.3 km · 90 min · moy. 41 km/h". The date uses the device's default zone and
    * locale.
    */
   private final String buildTripRecapText(List<Trip> trips) {
      if (trips.isEmpty()) {
         return "";
      } else {
         DateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
         StringBuilder sb = new StringBuilder();
         double totalKm = 0.0;

         for (Trip t : trips) {
            String date = fmt.format(new Date(t.getStartTime()));
            // Integer division truncates to whole minutes, so 89,999 ms shows as 1 min. A trip
            // with no end time shows 0 min.
            long dur = t.getEndTime() != null ? (t.getEndTime() - t.getStartTime()) / 60000L : 0L;
            sb.append("\u2022 ");
            sb.append(date);
            sb.append(" \u00b7 ");
            Object[] distanceArgs = new Object[]{Float.valueOf(t.getDistanceKm())};
            sb.append(String.format("%.1f km", Arrays.copyOf(distanceArgs, 1)));
            sb.append(" \u00b7 ");
            sb.append(dur + " min");
            // The int cast truncates rather than rounds, so 41.9 km/h prints as 41.
            sb.append(" \u00b7 moy. " + (int)t.getAvgSpeedKmh() + " km/h");
            String endAddr = t.getEndAddress();
            if (endAddr != null) {
               String visibleAddr = StringUtil.isBlank(endAddr) ? null : endAddr;
               if (visibleAddr != null) {
                  sb.append(" \u2192 ");
                  sb.append(visibleAddr);
               }
            }

            sb.append('\n');
            // The total counts every trip passed in, including open trips and trips that got no
            // track in the GPX.
            totalKm += (double)t.getDistanceKm();
         }

         sb.append("\nTotal : ");
         Object[] totalArgs = new Object[]{Double.valueOf(totalKm)};
         // Like the per-trip distances, the total follows the default locale, so 12.34 + 7.5
         // prints as 19.8 km or 19,8 km.
         sb.append(String.format("%.1f km", Arrays.copyOf(totalArgs, 1)));
         sb.append("  (export\u00e9 depuis EltaTec 2.7.0)");
         return sb.toString();
      }
   }

   /**
    * Writes every Trip field under a fixed key and uses JSONObject.NULL for nullable fields, so
    * each key is always present. Points are written in list order, each with lat, lon, speedKmh
    * and timestamp.
    */
   public final JSONObject tripToJson$app(Trip trip, List<TripPoint> points) throws JSONException {
      trip.getClass();
      points.getClass();
      JSONObject obj = new JSONObject();
      obj.put("id", trip.getId());
      obj.put("startTime", trip.getStartTime());
      this.putOrNull(obj, "endTime", trip.getEndTime());
      obj.put("distanceKm", Float.valueOf(trip.getDistanceKm()));
      obj.put("tollDistanceKm", Float.valueOf(trip.getTollDistanceKm()));
      Float tollCost = trip.getTollCost();
      // A non-null toll cost is widened from Float to Double before it is stored, and a null one
      // becomes JSON null.
      this.putOrNull(obj, "tollCost", tollCost != null ? Double.valueOf(tollCost.floatValue()) : null);
      obj.put("avgSpeedKmh", Float.valueOf(trip.getAvgSpeedKmh()));
      obj.put("maxSpeedKmh", Float.valueOf(trip.getMaxSpeedKmh()));
      this.putOrNull(obj, "startLat", trip.getStartLat());
      this.putOrNull(obj, "startLon", trip.getStartLon());
      this.putOrNull(obj, "endLat", trip.getEndLat());
      this.putOrNull(obj, "endLon", trip.getEndLon());
      this.putOrNull(obj, "startAddress", trip.getStartAddress());
      this.putOrNull(obj, "endAddress", trip.getEndAddress());
      obj.put("isBusiness", trip.isBusiness());
      this.putOrNull(obj, "clientName", trip.getClientName());
      JSONArray arr = new JSONArray();

      for (TripPoint p : points) {
         JSONObject pp = new JSONObject();
         pp.put("lat", p.getLat());
         pp.put("lon", p.getLon());
         pp.put("speedKmh", Float.valueOf(p.getSpeedKmh()));
         pp.put("timestamp", p.getTimestamp());
         arr.put(pp);
      }

      obj.put("points", arr);
      return obj;
   }

   /**
    * Same GPX layout as exportToGpx, but points come from the caller and the file name uses the
    * singular "eltatec-trip-".
    */
   private final Uri exportSelectedToGpx(Context context, List<Trip> trips, List<? extends List<TripPoint>> pointsPerTrip) {
      // Unlike exportToGpx, this path has no end-time filter and no database access. Every trip
      // with a non-empty point list at its position becomes a track, in the caller's order.
      Context appContext = context.getApplicationContext();
      StringBuilder sb = new StringBuilder(4096);
      sb.append(
         "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"EltaTec 2.7.0\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n  <metadata>\n    <name>EltaTec trip share</name>\n    <time>"
      );
      sb.append(this.isoUtc(System.currentTimeMillis()));
      sb.append("</time>\n  </metadata>\n");
      int index = 0;

      for (Trip trip : trips) {
         int tripIndex = index++;
         // guards against index overflow
         if (tripIndex < 0) {
            ArrayListUtils.throwIndexOverflow();
            throw null;
         }

         // A null entry at the trip's position is treated as an empty list, so that trip gets no
         // track instead of causing an exception.
         List tripPoints = (List)CollectionsKt2.getOrNull(pointsPerTrip, tripIndex);
         if (tripPoints == null) {
            tripPoints = EmptyLists.EMPTY;
         }

         List points = tripPoints;
         if (!points.isEmpty()) {
            sb.append("  <trk>\n    <name>");
            String trackName = "Trip #" + trip.getId() + " \u00b7 " + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(trip.getDistanceKm())}, 1)) + " km";
            sb.append(this.xmlEscape(trackName));
            sb.append("</name>\n");
            String endAddr = trip.getEndAddress();
            if (endAddr != null) {
               String visibleAddr = StringUtil.isBlank(endAddr) ? null : endAddr;
               if (visibleAddr != null) {
                  sb.append("    <desc>");
                  sb.append(this.xmlEscape(visibleAddr));
                  sb.append("</desc>\n");
               }
            }

            sb.append("    <trkseg>\n");

            for (TripPoint point : (Iterable<? extends TripPoint>)points) {
               sb.append("      <trkpt lat=\"");
               Locale locale = Locale.US;
               Object[] args = new Object[]{point.getLat()};
               sb.append(String.format(locale, "%.6f", Arrays.copyOf(args, 1)));
               sb.append("\" lon=\"");
               args = new Object[]{point.getLon()};
               sb.append(String.format(locale, "%.6f", Arrays.copyOf(args, 1)));
               sb.append("\">\n        <time>");
               sb.append(this.isoUtc(point.getTimestamp()));
               sb.append("</time>\n");
               if (point.getSpeedKmh() > 0.0F) {
                  sb.append("        <speed>");
                  // GPX speed is in metres per second
                  args = new Object[]{Float.valueOf(point.getSpeedKmh() / 3.6F)};
                  sb.append(String.format(locale, "%.2f", Arrays.copyOf(args, 1)));
                  sb.append("</speed>\n");
               }

               sb.append("      </trkpt>\n");
            }

            sb.append("    </trkseg>\n  </trk>\n");
         }
      }

      sb.append("</gpx>\n");
      File dir = new File(appContext.getCacheDir(), "exports");
      dir.mkdirs();
      DateFormat fileFmt = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
      fileFmt.setTimeZone(TimeZone.getDefault());
      String stamp = fileFmt.format(new Date());
      File file = new File(dir, Logger2.concat("eltatec-trip-", stamp, ".gpx"));
      TextFiles.writeText(file, sb.toString());
      Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", file);
      uri.getClass();
      return uri;
   }

   /**
    * JSONObject.put with a null value removes the key instead of storing it. Absent values are
    * therefore written as JSONObject.NULL to keep the key in the output.
    */
   private final void putOrNull(JSONObject obj, String key, Object value) throws JSONException {
      if (value == null) {
         obj.put(key, JSONObject.NULL);
      } else {
         obj.put(key, value);
      }
   }

   /**
    * Handles failures as the GPX path does, but the trip itself is always serialized, just with an
    * empty points array.
    */
   private final JSONObject serializeTrip(TripDatabase db, Trip t) throws JSONException {
      Object pointsResult;
      try {
         pointsResult = db.getPoints(t.getId());
      } catch (Throwable e) {
         pointsResult = new Failure(e);
      }
      if (pointsResult instanceof Failure) {
         pointsResult = EmptyLists.EMPTY;
      }

      return this.tripToJson$app(t, (List<TripPoint>)pointsResult);
   }

   /**
    * Makes a new formatter on each call, so no formatter is shared between threads. Milliseconds
    * are dropped, and the literal Z is accurate only because the zone is fixed to UTC.
    */
   private final String isoUtc(long millis) {
      DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
      fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
      String formatted = fmt.format(new Date(millis));
      formatted.getClass();
      return formatted;
   }

   /**
    * The & is replaced first so that the ampersands of entities added later are not escaped again.
    * If it ran last, "<" would end up as "&amp;lt;".
    */
   private final String xmlEscape(String s) {
      // Example: Rue A&B <1> becomes Rue A&amp;B &lt;1&gt;.
      String escaped = TextReplacer.replace(s, "&", "&amp;");
      escaped = TextReplacer.replace(escaped, "<", "&lt;");
      escaped = TextReplacer.replace(escaped, ">", "&gt;");
      escaped = TextReplacer.replace(escaped, "\"", "&quot;");
      // Quotes are escaped as well, so the result is also valid inside attribute values.
      return TextReplacer.replace(escaped, "'", "&apos;");
   }
}
