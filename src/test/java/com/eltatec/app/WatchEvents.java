package com.eltatec.app;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import sun.misc.Unsafe;

/**
 * What Play services hands a listener service when a data item changed. DataEventBuffer's only
 * constructor takes a DataHolder, whose Android bytecode the JVM's verifier refuses to load, so the
 * buffer is made without running it (and in Java: Kotlin can't subclass the buffer).
 */
final class WatchEvents extends DataEventBuffer {
    private DataEvent event;

    private WatchEvents() {
        super(null);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return Collections.singletonList(event).iterator();
    }

    static DataEventBuffer changed(DataItem item) throws ReflectiveOperationException {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        WatchEvents buffer = (WatchEvents) ((Unsafe) theUnsafe.get(null)).allocateInstance(WatchEvents.class);
        buffer.event = new DataEvent() {
            @Override
            public int getType() {
                return DataEvent.TYPE_CHANGED;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }

            @Override
            public DataEvent freeze() {
                return this;
            }

            @Override
            public boolean isDataValid() {
                return true;
            }
        };
        return buffer;
    }
}
