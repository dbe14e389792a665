// Stand-in for Play services' Task.
package com.google.android.gms.tasks;

public interface Task<T> {
  void addOnSuccessListener(OnSuccessListener<? super T> listener);
}
