/*
 * Forwards each write (single values, streams and records) to shared singleton writers and
 * handlers instead of holding data itself, while its change and flush callbacks do nothing.
 */
package com.belrenor.store;

import com.belrenor.base.BaseStore;
import com.belrenor.record.RecordHandler;
import com.belrenor.record.StoreRecord;
import com.belrenor.stream.StreamWriter;
import com.belrenor.util.Entries;

import java.io.InputStream;
import java.util.Map;

public class PersistentStore extends BaseStore {
  private final String tag = getClass().getSimpleName();
  
  public PersistentStore(String name) {
    super(name);
  }
  
  @Override
  public void onValueChanged(String key, String value) {}
  @Override
  public void onFlush() {}
  @Override
  public Map<String, String> snapshot() {
    // Callers get null rather than an empty map.
    return null;
  }
  
  @Override
  public void putValue(String key, String value) {
    // The single pair is written under the store name inherited from the base class.
    StoreWriter.getInstance().write(storeName, Entries.of(key, value)); 
  }
  
  @Override
  public boolean saveStream(InputStream stream) {
    // Returns the stream writer's own success result.
    return StreamWriter.getInstance().write(storeName, stream, 3); 
  }
  
  @Override
  public void saveRecord(StoreRecord record) {
    RecordHandler.getInstance().handle(record, 5);
  }
}
