/*
 * Adds the VIP module's mapper to the merged data-binding lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elletra.mod_vip.DataBinderMapperImpl());
  }
}
