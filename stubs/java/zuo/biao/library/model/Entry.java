// Stand-in for zuo.biao.library.model.Entry (ZBLibrary), written from this app's call sites.
package zuo.biao.library.model;

public class Entry<K, V> {

    private K key;
    private V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
