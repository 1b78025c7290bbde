package unnamed;

class ResultTask implements Runnable {
    final ProgressForwarder parent;
    final int value;

    ResultTask(ProgressForwarder parent, int value) {
        this.parent = parent;
        this.value = value;
    }

    // Reports 0 unless progress reporting is enabled on the session.
    @Override
    public void run() {
        // The callback is invoked unchecked, so it must be non-null.
        parent.callback.onResult(parent.session.progressEnabled ? value : 0);
    }
}
