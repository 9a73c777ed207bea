package com.eltatec.app.ui.components;

import com.eltatec.app.data.JylApiRateLimiter;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * OSMDroid tile source that routes tile requests through a proxy endpoint.
 *
 * Tile protocol: standard Slippy Map (XYZ) scheme, so no layout override
 * is needed — base class defaults handle it.
 */
public final class JylTileSource extends XYTileSource {
    /** Full URL of the proxy tile endpoint. */
    private final String proxyEndpoint;
    /** Passed as the key query parameter. */
    private final String apiKey;

    public JylTileSource(String proxyEndpoint, String apiKey) {
        // The base URL list is kept for the base class. getTileURLString builds every tile URL
        // directly from proxyEndpoint.
        super(
                /* name */        "EltaTec JYL Proxy",
                /* zoomMin */     0,
                /* zoomMax */     19,
                /* tileSizePx */  256,
                /* imageFilenameEnding */ ".png",
                /* baseUrl[] */   new String[]{proxyEndpoint},
                /* imageCopyright */ "© OpenStreetMap contributors");
        this.proxyEndpoint = proxyEndpoint;
        this.apiKey = apiKey;
    }

    /**
     * The map views' tile source: the app's tile proxy when its URL and key are set, as for the
     * proxied road tiles (OsmOverpassClient), else OpenStreetMap's standard tiles.
     */
    public static ITileSource resolve() {
        String apiUrl = "https://api.tileproxy.example/api/get_peage.php";
        String apiKey = "";
        // The raster tile server's address can be set (system property eltatec.tiles), as for the
        // offline packs' downloads; osmdroid's cache keeps the tiles under the same name.
        String tiles = System.getProperty("eltatec.tiles");
        if ((apiUrl.isEmpty() || apiKey.isEmpty()) && tiles != null) {
            return new XYTileSource("Mapnik", 0, 19, 256, ".png", new String[]{tiles + "/"});
        }
        if (apiUrl.isEmpty() || apiKey.isEmpty()) return TileSourceFactory.MAPNIK;
        return new JylTileSource(kotlin.text.StringsKt.removeSuffix(apiUrl, "/get_peage.php"), apiKey);
    }

    /**
     * Blocks this OSMDroid worker thread until a {@link JylApiRateLimiter} slot is available.
     *
     * Called on OSMDroid's tile-loading thread (not the main thread), so blocking here
     * serialises tile requests.
     */
    @Override
    public String getTileURLString(long pMapTileIndex) {
        // A slot is taken before any URL is built, so tile URL creation can never outpace the
        // shared limiter.
        JylApiRateLimiter.INSTANCE.awaitSlotBlocking();

        int zoom = MapTileIndex.getZoom(pMapTileIndex);
        int x = MapTileIndex.getX(pMapTileIndex);
        int y = MapTileIndex.getY(pMapTileIndex);
        // Example: zoom 12, x 2330, y 1185 gives endpoint?z=12&x=2330&y=1185&key=....
        return proxyEndpoint + "?z=" + zoom + "&x=" + x + "&y=" + y + "&key=" + apiKey;
    }
}
