// Stand-in for the host of Play services' wearable data layer (the Play services app, which is not
// here, nor a watch that it syncs with). It takes the place of the play-services-wearable jar's
// Wearable: compiled into target/classes, it comes before the jar on the class path. Its data client
// takes each data item put through it (the phone's pushes, or a watch's item that a test puts as the
// watch's side would) and keeps each asset's bytes in a file named by their digest; getFdForAsset
// hands those bytes back for an asset that a listener service received, as the host does. Node and
// capability queries go to the jar's own clients, which find no Play services here.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.internal.zzao;
import com.google.android.gms.wearable.internal.zzhb;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class Wearable {
    /** The jar's own client builder, which its clients' constructors read here. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Api API = new Api("Wearable.API", new zzo(), new Api.ClientKey());

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new zzhb(context, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new zzao(context, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public static DataClient getDataClient(Context context) {
        return new HostDataClient(context.getApplicationContext());
    }

    private static final class HostDataClient extends DataClient {
        private final File assets;

        HostDataClient(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
            assets = context.getDir("wearable_assets", Context.MODE_PRIVATE);
        }

        @Override
        public Task<DataItem> putDataItem(PutDataRequest request) {
            Map<String, DataItemAsset> refs = new HashMap<>();
            try {
                for (Map.Entry<String, Asset> entry : request.getAssets().entrySet()) {
                    byte[] bytes = entry.getValue().zza();
                    String digest = new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)).toString(16);
                    try (FileOutputStream out = new FileOutputStream(new File(assets, digest))) {
                        out.write(bytes);
                    }
                    refs.put(entry.getKey(), new AssetRef(entry.getKey(), digest));
                }
            } catch (IOException | java.security.NoSuchAlgorithmException e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(new Item(request.getUri(), request.getData(), refs));
        }

        @Override
        public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
            File file = new File(assets, String.valueOf(asset.getDigest()));
            if (!file.isFile()) {
                return Tasks.forException(new ApiException(new Status(WearableStatusCodes.ASSET_UNAVAILABLE)));
            }
            return Tasks.forResult(new GetFdForAssetResponse() {
                @Override
                public ParcelFileDescriptor getFdForAsset() {
                    try {
                        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override
                public InputStream getInputStream() {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override
                public void release() {
                }
            });
        }

        @Override
        public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) {
            return getFdForAsset(Asset.createFromRef(asset.getId()));
        }

        @Override
        public Task<Void> addListener(OnDataChangedListener listener) {
            throw new UnsupportedOperationException("addListener");
        }

        @Override
        public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filter) {
            throw new UnsupportedOperationException("addListener");
        }

        @Override
        public Task<Boolean> removeListener(OnDataChangedListener listener) {
            throw new UnsupportedOperationException("removeListener");
        }

        @Override
        public Task<Integer> deleteDataItems(Uri uri) {
            throw new UnsupportedOperationException("deleteDataItems");
        }

        @Override
        public Task<Integer> deleteDataItems(Uri uri, int filter) {
            throw new UnsupportedOperationException("deleteDataItems");
        }

        @Override
        public Task<DataItem> getDataItem(Uri uri) {
            throw new UnsupportedOperationException("getDataItem");
        }

        @Override
        public Task<DataItemBuffer> getDataItems() {
            throw new UnsupportedOperationException("getDataItems");
        }

        @Override
        public Task<DataItemBuffer> getDataItems(Uri uri) {
            throw new UnsupportedOperationException("getDataItems");
        }

        @Override
        public Task<DataItemBuffer> getDataItems(Uri uri, int filter) {
            throw new UnsupportedOperationException("getDataItems");
        }
    }

    /** A data item as the host holds it: its assets by key, each named by its digest. */
    private static final class Item implements DataItem {
        private final Uri uri;
        private byte[] data;
        private final Map<String, DataItemAsset> assets;

        Item(Uri uri, byte[] data, Map<String, DataItemAsset> assets) {
            this.uri = uri;
            this.data = data;
            this.assets = assets;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }

        @Override
        public Map<String, DataItemAsset> getAssets() {
            return assets;
        }

        @Override
        public DataItem freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }

    private static final class AssetRef implements DataItemAsset {
        private final String key;
        private final String id;

        AssetRef(String key, String id) {
            this.key = key;
            this.id = id;
        }

        @Override
        public String getDataItemKey() {
            return key;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public DataItemAsset freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
