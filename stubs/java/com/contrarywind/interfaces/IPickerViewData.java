// Stand-in for IPickerViewData (com.contrarywind.interfaces, of the Android-PickerView library), which
// no registry here serves. Written from this project's callers: the text a picker shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
