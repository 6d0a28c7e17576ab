/*
 * Stand-in for the PellaDex engine (libPellaDex.so), the native in-memory table engine that
 * pelladex.Di5Engine3Library binds. It is NOT the real engine: a plain replacement, kept in
 * this process, that exports only a part of the binding's calls and computes each answer from
 * the calls made before it, so that the binding's code can run. Errors are negative returns.
 */
#define _GNU_SOURCE
#include <langinfo.h>
#include <locale.h>
#include <sched.h>
#include <stddef.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <math.h>
#include <ftw.h>
#include <sys/stat.h>
#include <sys/sysinfo.h>
#include <sys/utsname.h>

#define D5_MAX_NAME_LENGTH 256
#define D5_MAX_TABLE_COUNT 10000
#define D5_MAX_STRING_SIZE 4096
#define D5_MAX_TEXT_SIZE 8192
#define PATH 8192

typedef struct { long TotalPhys, AvailPhys; } TRMemInfo;
typedef struct {
	char HostName[256];
	int OSType, OSMajorVersion, OSMinorVersion, MachineArchitecture, Endian, ELF, ProcessorCount, ProcessType;
	char OSCharCode[32], DBCharCode[32];
} TREnvironment;

/* a column: cells of size bytes each (strings keep room for their NUL) */
typedef struct { char name[D5_MAX_NAME_LENGTH + 8]; int type, width, size; char *data; } Col;
typedef struct { int id, n, *rows; } Set;
/* a table; the fields before col are what a saved file holds of it */
typedef struct {
	char name[D5_MAX_NAME_LENGTH + 8];
	int id, kind, rows, ncol;
	int outer, nkey, master, mset, slave, sset, mkey[32], skey[32]; /* a join: its sides and keys */
	Col *col;
	Set *set;
	int nset, cur;
	int *pair; /* a join's rows: master row, slave row (0 on a blank outer side) */
	int shm; /* attached from a shared-memory table */
	int find, fop, ff; /* the value jump open on filter ff: its ID, operator and values */
	char fx[D5_MAX_STRING_SIZE], fy[D5_MAX_STRING_SIZE];
} Table;

static Table *tab[D5_MAX_TABLE_COUNT + 1];
static char dbcode[32] = "NotDefined";
static const int version[4] = { 3, 0, 0, 0 };
static const char copyright[] = "PellaDex stand-in engine, not the real engine";

/* engine version */
int RD5GetVersionR1(int *v)
{
	memcpy(v, version, sizeof version);
	return 0;
}

int RD5GetVersion(int *v, char *text)
{
	snprintf(text, 64, "%s", copyright);
	return RD5GetVersionR1(v);
}

const char *RD5GetCopyRightR1(void)
{
	return copyright;
}

/* host environment and memory */
int RD5SetDBCharCode(const char *code)
{
	if (!*code || strlen(code) >= sizeof dbcode)
		return -1;
	strcpy(dbcode, code);
	return 0;
}

int RD5GetEnvironment(TREnvironment *e)
{
	struct utsname u;
	cpu_set_t cpus;
	locale_t l = newlocale(LC_CTYPE_MASK, "", (locale_t)0);
	int one = 1;
	memset(e, 0, sizeof *e);
	uname(&u);
	gethostname(e->HostName, sizeof e->HostName - 1);
	e->OSType = 2; /* Linux, as the stand-in numbers it */
	sscanf(u.release, "%d.%d", &e->OSMajorVersion, &e->OSMinorVersion);
	e->MachineArchitecture = !strcmp(u.machine, "x86_64") ? 1 : !strcmp(u.machine, "aarch64") ? 2 : 0;
	e->Endian = *(char *)&one != 1; /* 0 little, 1 big */
	e->ELF = 8 * sizeof(void *);
	sched_getaffinity(0, sizeof cpus, &cpus);
	e->ProcessorCount = CPU_COUNT(&cpus);
	snprintf(e->OSCharCode, sizeof e->OSCharCode, "%s", l ? nl_langinfo_l(CODESET, l) : "");
	if (l)
		freelocale(l);
	strcpy(e->DBCharCode, dbcode);
	return 0;
}

int RD5GetSystemMemInfo(TRMemInfo *m)
{
	struct sysinfo s;
	if (sysinfo(&s))
		return -1;
	m->TotalPhys = (long)s.totalram * s.mem_unit;
	m->AvailPhys = (long)s.freeram * s.mem_unit;
	return 0;
}

static Table *table(int id)
{
	return id > 0 && id <= D5_MAX_TABLE_COUNT ? tab[id] : NULL;
}

long RD5GetTableMemorySize(int id)
{
	Table *t = table(id);
	long n = sizeof *t;
	if (!t)
		return -1;
	for (int i = 0; i < t->ncol; i++)
		n += sizeof(Col) + (long)t->rows * t->col[i].size;
	for (int i = 0; i < t->nset; i++)
		n += sizeof(Set) + sizeof(int) * (long)t->set[i].n;
	return n + (t->pair ? 2 * sizeof(int) * (long)t->rows : 0);
}

long RD5GetTotalMemorySize(void)
{
	long n = 0;
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		if (tab[i])
			n += RD5GetTableMemorySize(i);
	return n;
}

/* licence: the stand-in holds none, so it refuses every key and every query */
int RD5SetPassword(const char *key)
{
	return -1;
}

int RD5GetLicenseInfo(void *licence)
{
	return -1;
}

const char *RD5GetSerialR1(void)
{
	return "";
}

long RD5GetLimitRowSize(void)
{
	return -1;
}

/* tables */
#define D5_DT_INTEGER 2
#define D5_DT_DOUBLE 3
#define D5_DT_DATE 4
#define D5_DT_TIME 5
#define D5_DT_STRING 6
#define D5_DT_DATETIME 7
#define D5_TABLEKIND_REAL 0
#define D5_TABLEKIND_JOIN 2

typedef struct { int TableID, TableKind, nFilter, nSet, TotalRows; char TableName[D5_MAX_NAME_LENGTH + 8]; } TTableInfo;
typedef struct { int PVSize, VLType, VLWidth, VLSize, CharAreaSize; char FilterName[D5_MAX_NAME_LENGTH + 8]; } TRFilterInfo;

static int nfilters(Table *t);
static Col *column(Table *t, int f, int *r);

static Table *real(int id)
{
	Table *t = table(id);
	return t && t->kind == D5_TABLEKIND_REAL ? t : NULL;
}

static Set *getset(Table *t, int id)
{
	for (int i = 0; t && i < t->nset; i++)
		if (t->set[i].id == id)
			return &t->set[i];
	return NULL;
}

/* the row number at position p of set s, or 0 */
static int row(Table *t, int s, int p)
{
	Set *x = getset(t, s);
	return x && p > 0 && p <= x->n ? x->rows[p - 1] : 0;
}

/* a new set of table t, made its current set; takes rows */
static int addset(Table *t, int *rows, int n)
{
	int id = 0;
	for (int i = 0; i < t->nset; i++)
		id = t->set[i].id > id ? t->set[i].id : id;
	t->set = realloc(t->set, ++t->nset * sizeof(Set));
	t->set[t->nset - 1] = (Set){ id + 1, n, rows };
	return t->cur = id + 1;
}

/* drops every set, and makes the root set of rows 1 to n */
static void root(Table *t, int n)
{
	int *rows = malloc((n + 1) * sizeof(int));
	for (int i = 0; i < t->nset; i++)
		free(t->set[i].rows);
	t->nset = 0;
	t->rows = n;
	for (int i = 0; i < n; i++)
		rows[i] = i + 1;
	addset(t, rows, n);
}

static int used(const char *name)
{
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		if (tab[i] && !strcmp(tab[i]->name, name))
			return i;
	return 0;
}

static void freetable(Table *t)
{
	for (int i = 0; i < t->ncol; i++)
		free(t->col[i].data);
	root(t, 0);
	free(t->set[0].rows);
	free(t->set);
	free(t->col);
	free(t->pair);
	free(t);
}

/* puts t into the workspace under the lowest free ID; an empty or used name is an error */
static Table *place(Table *t)
{
	int id = 1;
	while (id <= D5_MAX_TABLE_COUNT && tab[id])
		id++;
	if (!*t->name || used(t->name) || id > D5_MAX_TABLE_COUNT) {
		freetable(t);
		return NULL;
	}
	t->id = id;
	return tab[id] = t;
}

static Table *newtable(const char *name, int kind, int rows)
{
	Table *t;
	if (strlen(name) >= D5_MAX_NAME_LENGTH || rows < 0)
		return NULL;
	t = calloc(1, sizeof *t);
	strcpy(t->name, name);
	t->kind = kind;
	root(t, rows);
	return place(t);
}

int RD5DeleteTable(int id)
{
	if (!table(id))
		return -1;
	freetable(tab[id]);
	tab[id] = NULL;
	return 0;
}

int RD5AddRealTable(const char *name, int rows)
{
	Table *t = newtable(name, D5_TABLEKIND_REAL, rows);
	return t ? t->id : -1;
}

int RD5GetTableIDList(int *ids)
{
	int n = 0;
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		if (tab[i])
			ids[n++] = i;
	return n;
}

int RD5GetNTable(void)
{
	int n = 0;
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		n += tab[i] != NULL;
	return n;
}

const char *RD5GetTableNameR1(int id)
{
	Table *t = table(id);
	return t ? t->name : NULL;
}

int RD5GetTableIDFromName(const char *name)
{
	return used(name) ? used(name) : -1;
}

int RD5SetTableName(int id, const char *name)
{
	Table *t = table(id);
	if (!t || !*name || strlen(name) >= D5_MAX_NAME_LENGTH || (used(name) && used(name) != id))
		return -1;
	strcpy(t->name, name);
	return 0;
}

int RD5GetTableProperty(int id, TTableInfo *info)
{
	Table *t = table(id);
	if (!t)
		return -1;
	*info = (TTableInfo){ id, t->kind, nfilters(t), t->nset, t->rows };
	strcpy(info->TableName, t->name);
	return 0;
}

int RD5GetTotalRows(int id)
{
	Table *t = table(id);
	return t ? t->rows : -1;
}

/* columns (filters) */
static int nfilters(Table *t)
{
	return !t ? 0 : t->kind == D5_TABLEKIND_JOIN ? nfilters(table(t->master)) + nfilters(table(t->slave)) : t->ncol;
}

/* a blank column at position pos (0 appends); its filter ID */
static int addcol(Table *t, int pos, const char *name, int type, int width)
{
	Col c = { "", type, type == D5_DT_INTEGER ? 4 : type == D5_DT_STRING ? width : 8 };
	if (type < D5_DT_INTEGER || type > D5_DT_DATETIME || strlen(name) >= D5_MAX_NAME_LENGTH || pos < 0 || pos > t->ncol + 1 || c.width < 1 || c.width > D5_MAX_STRING_SIZE)
		return -1;
	c.size = c.width + (type == D5_DT_STRING);
	strcpy(c.name, name);
	c.data = calloc(t->rows + 1, c.size);
	pos = pos ? pos : t->ncol + 1;
	t->col = realloc(t->col, ++t->ncol * sizeof(Col));
	memmove(t->col + pos, t->col + pos - 1, (t->ncol - pos) * sizeof(Col));
	t->col[pos - 1] = c;
	return pos;
}

static double zero[D5_MAX_STRING_SIZE / 8 + 1]; /* the blank value: 0, 0.0 or "" */

/* the column that filter f of table t reads; a join's filters are its master's, then its slave's,
   and *r, when given, turns from the join's row number into that side's */
static Col *column(Table *t, int f, int *r)
{
	if (t && t->kind == D5_TABLEKIND_JOIN) {
		int n = nfilters(table(t->master)), side = f > n;
		if (r && *r)
			*r = t->pair[2 * (*r - 1) + side];
		return column(table(side ? t->slave : t->master), f - side * n, r);
	}
	return t && f > 0 && f <= t->ncol ? &t->col[f - 1] : NULL;
}

static char *at(Col *c, int r)
{
	return r ? c->data + (size_t)(r - 1) * c->size : (char *)zero;
}

/* the value of filter f at row number r of t, and its column in *c */
static char *val(Table *t, int f, int r, Col **c)
{
	Col *k = column(t, f, &r);
	if (c)
		*c = k;
	return k ? at(k, r) : NULL;
}

/* the one compare of two values, shared by search, sort, summaries, details, join and value jump */
static int cmp(int type, const char *a, const char *b)
{
	if (type == D5_DT_STRING)
		return strcmp(a, b);
	if (type == D5_DT_INTEGER)
		return (*(int *)a > *(int *)b) - (*(int *)a < *(int *)b);
	return (*(double *)a > *(double *)b) - (*(double *)a < *(double *)b);
}

/* positions 0 to n-1, ordered by key and, on a tie, by position */
static int (*key)(int, int);
static Table *kt;
static int *kr, *kf, kn, kdesc;

static int bykey(const void *a, const void *b)
{
	int x = *(const int *)a, y = *(const int *)b, c = key(x, y);
	return c ? c : x - y;
}

static int *order(int n, int (*k)(int, int))
{
	int *p = malloc((n + 1) * sizeof(int));
	for (int i = 0; i < n; i++)
		p[i] = i;
	key = k;
	qsort(p, n, sizeof(int), bykey);
	return p;
}

/* compares rows kr[x] and kr[y] of table kt by the kn filters kf */
static int byrows(int x, int y)
{
	for (int i = 0; i < kn; i++) {
		Col *c;
		char *a = val(kt, kf[i], kr[x], &c);
		int d = cmp(c->type, a, val(kt, kf[i], kr[y], NULL));
		if (d)
			return kdesc ? -d : d;
	}
	return 0;
}

/* the places of the n rows of t ordered by the nk filters f */
static int *sortrows(Table *t, int *rows, int n, int *f, int nk, int desc)
{
	kt = t;
	kr = rows;
	kf = f;
	kn = nk;
	kdesc = desc;
	return order(n, byrows);
}

/* the same in *pos; g[i] numbers from 1 the group of equal values at sorted place i; returns the group count */
static int group(Table *t, int *rows, int n, int *f, int nk, int **pos, int *g)
{
	int ng = 0;
	*pos = sortrows(t, rows, n, f, nk, 0);
	for (int i = 0; i < n; i++)
		g[i] = ng += !i || byrows((*pos)[i - 1], (*pos)[i]);
	return ng;
}

static char cwd[PATH / 2];

/* path/name, a relative one taken from the stand-in's current directory */
static char *full(char *out, const char *path, const char *name)
{
	int abs = *(*path ? path : name) == '/';
	if (!*cwd && !getcwd(cwd, sizeof cwd))
		strcpy(cwd, "/");
	snprintf(out, PATH, "%s%s%s%s%s", abs ? "" : cwd, abs ? "" : "/", path, *path && *name ? "/" : "", name);
	return out;
}

int RD5DeleteRealFilter(int id, int f)
{
	Table *t = real(id);
	if (!column(t, f, NULL))
		return -1;
	free(t->col[f - 1].data);
	memmove(t->col + f - 1, t->col + f, (--t->ncol - f + 1) * sizeof(Col));
	return 0;
}

/* a column of type at position pos (0 appends): blank, or read from count records of bytes each in path/file */
int RD5AddRealFilter2(int id, int pos, const char *name, int type, int count, int bytes, const char *path, const char *file)
{
	char name_[PATH];
	Table *t = real(id);
	int f = t ? addcol(t, pos, name, type, bytes) : -1, ok;
	FILE *in;
	if (f < 0 || !*file)
		return f;
	in = fopen(full(name_, path, file), "rb");
	ok = in && count == t->rows && (type == D5_DT_STRING || bytes == t->col[f - 1].width);
	for (int r = 1; ok && r <= count; r++)
		ok = fread(at(&t->col[f - 1], r), bytes, 1, in) == 1;
	if (in)
		fclose(in);
	if (!ok)
		RD5DeleteRealFilter(id, f);
	return ok ? f : -1;
}

int RD5GetNFilter(int id)
{
	return table(id) ? nfilters(table(id)) : -1;
}

int RD5GetFilterIDList(int id, int *ids)
{
	for (int f = 1; f <= nfilters(table(id)); f++)
		ids[f - 1] = f;
	return RD5GetNFilter(id);
}

int RD5GetFilterType(int id, int f)
{
	Col *c = column(table(id), f, NULL);
	return c ? c->type : -1;
}

int RD5GetFilterWidth(int id, int f)
{
	Col *c = column(table(id), f, NULL);
	return c ? c->width : -1;
}

const char *RD5GetFilterNameR1(int id, int f)
{
	Col *c = column(table(id), f, NULL);
	return c ? c->name : NULL;
}

int RD5GetFilterIDFromName(int id, const char *name)
{
	for (int f = 1; f <= nfilters(table(id)); f++)
		if (!strcmp(column(table(id), f, NULL)->name, name))
			return f;
	return -1;
}

int RD5SetFilterName(int id, int f, const char *name)
{
	Col *c = column(real(id), f, NULL);
	if (!c || strlen(name) >= D5_MAX_NAME_LENGTH)
		return -1;
	strcpy(c->name, name);
	return 0;
}

/* rows, type, width, distinct values and the bytes of the distinct strings of filter f */
int RD5GetFilterInfo(int id, int f, TRFilterInfo *info)
{
	Table *t = table(id);
	Col *c = column(t, f, NULL);
	int *p, *g;
	if (!c)
		return -1;
	g = malloc((t->rows + 1) * sizeof(int));
	*info = (TRFilterInfo){ t->rows, c->type, c->width, group(t, t->set[0].rows, t->rows, &f, 1, &p, g) };
	for (int i = 0; i < t->rows; i++)
		if (c->type == D5_DT_STRING && (!i || g[i] != g[i - 1]))
			info->CharAreaSize += strlen(val(t, f, p[i] + 1, NULL)) + 1;
	strcpy(info->FilterName, c->name);
	free(p);
	free(g);
	return 0;
}

/* values */
static int kind(int type)
{
	return type == D5_DT_INTEGER ? 'i' : type == D5_DT_STRING ? 's' : 'd';
}

/* the value at position p of set s for filter f of t, when a value of kind k may stand there */
static char *cell(Table *t, int f, int s, int p, int k, Col **c)
{
	int r = row(t, s, p);
	char *v = r ? val(t, f, r, c) : NULL;
	return v && kind((*c)->type) == k ? v : NULL;
}

/* writes v of kind k at n positions of set s from p */
static int put(int id, int s, int f, int p, int n, int k, const void *v)
{
	Col *c;
	Table *t = real(id);
	if (n < 1 || !cell(t, f, s, p, k, &c) || !cell(t, f, s, p + n - 1, k, &c))
		return -1;
	for (int i = 0; i < n; i++) {
		char *x = cell(t, f, s, p + i, k, &c);
		if (k == 's')
			strncpy(memset(x, 0, c->size), v, c->width);
		else
			memcpy(x, v, c->width);
	}
	return n;
}

int RD5OverwriteRealExIntR1(int id, int s, int f, int p, int v)
{
	return put(id, s, f, p, 1, 'i', &v);
}

int RD5OverwriteRealExDblR1(int id, int s, int f, int p, double v)
{
	return put(id, s, f, p, 1, 'd', &v);
}

int RD5OverwriteRealExStrR1(int id, int s, int f, int p, const char *v)
{
	return put(id, s, f, p, 1, 's', v);
}

int RD5FillRealExIntR1(int id, int s, int f, int p, int n, int v)
{
	return put(id, s, f, p, n, 'i', &v);
}

int RD5FillRealExDblR1(int id, int s, int f, int p, int n, double v)
{
	return put(id, s, f, p, n, 'd', &v);
}

int RD5FillRealExStrR1(int id, int s, int f, int p, int n, const char *v)
{
	return put(id, s, f, p, n, 's', v);
}

int RD5GetData1IntR1(int id, int f, int s, int p)
{
	Col *c;
	char *v = cell(table(id), f, s, p, 'i', &c);
	return v ? *(int *)v : -1;
}

double RD5GetData1DblR1(int id, int f, int s, int p)
{
	Col *c;
	char *v = cell(table(id), f, s, p, 'd', &c);
	return v ? *(double *)v : -1;
}

const char *RD5GetData1StrR1(int id, int f, int s, int p)
{
	Col *c;
	return cell(table(id), f, s, p, 's', &c);
}

/* a date as text: what 1 the date, 2 the time of day, 3 both */
static char *when(double v, int sep, int what)
{
	static char s[64];
	time_t t = llround(v * 86400) - 25569LL * 86400;
	struct tm tm;
	int n = 0;
	gmtime_r(&t, &tm);
	if (what & 1)
		n = snprintf(s, sizeof s, "%04d%c%02d%c%02d", tm.tm_year + 1900, sep, tm.tm_mon + 1, sep, tm.tm_mday);
	if (what & 2)
		snprintf(s + n, sizeof s - n, "%s%02d:%02d:%02d", n ? " " : "", tm.tm_hour, tm.tm_min, tm.tm_sec);
	return s;
}

/* a value of column c as text, dates with the separator sep */
static char *text(Col *c, char *v, int sep)
{
	static char s[64];
	if (c->type == D5_DT_STRING)
		return v;
	if (c->type == D5_DT_INTEGER)
		snprintf(s, sizeof s, "%d", *(int *)v);
	else if (c->type == D5_DT_DOUBLE)
		snprintf(s, sizeof s, "%.15g", *(double *)v);
	else
		return when(*(double *)v, sep, c->type == D5_DT_DATE ? 1 : c->type == D5_DT_TIME ? 2 : 3);
	return s;
}

const char *RD5GetData1Cnv2StrR1(int id, int f, int s, int p)
{
	Col *c;
	int r = row(table(id), s, p);
	char *v = r ? val(table(id), f, r, &c) : NULL;
	return v ? text(c, v, '/') : NULL;
}

int RD5InsertRealRows(int id, int p, int n)
{
	Table *t = real(id);
	if (!t || p < 1 || p > t->rows + 1 || n < 1)
		return -1;
	for (int i = 0; i < t->ncol; i++) {
		Col *c = &t->col[i];
		c->data = realloc(c->data, (size_t)(t->rows + n + 1) * c->size);
		memmove(at(c, p + n), at(c, p), (size_t)(t->rows - p + 1) * c->size);
		memset(at(c, p), 0, (size_t)n * c->size);
	}
	root(t, t->rows + n);
	return n;
}

int RD5DeleteRealRows(int id, int p, int n)
{
	Table *t = real(id);
	if (!t || p < 1 || n < 1 || p + n - 1 > t->rows)
		return -1;
	for (int i = 0; i < t->ncol; i++)
		memmove(at(&t->col[i], p), at(&t->col[i], p + n), (size_t)(t->rows - p - n + 1) * t->col[i].size);
	root(t, t->rows - n);
	return n;
}

/* tables made from others: a new real table of the rows of set s of t, with the filters f (ending at 0) */
static Table *extract(const char *name, Table *t, int s, const int *f)
{
	Set *x = getset(t, s);
	Table *n = x ? newtable(name, D5_TABLEKIND_REAL, x->n) : NULL;
	for (int i = 0; n && f[i]; i++) {
		Col *c = column(t, f[i], NULL);
		if (!c) {
			RD5DeleteTable(n->id);
			return NULL;
		}
		addcol(n, 0, c->name, c->type, c->width);
		for (int j = 0; j < x->n; j++)
			memcpy(at(&n->col[i], j + 1), val(t, f[i], x->rows[j], NULL), c->size);
	}
	return n;
}

/* every filter of t, ending at 0 */
static int *all(Table *t)
{
	int *f = calloc(nfilters(t) + 1, sizeof(int));
	for (int i = 0; i < nfilters(t); i++)
		f[i] = i + 1;
	return f;
}

int RD5DuplicateRealTable(const char *name, int id)
{
	int *f = all(table(id));
	Table *n = extract(name, table(id), 1, f);
	free(f);
	return n ? n->id : -1;
}

int RD5ExtractRealTable(const char *name, int id, int s, const int *f)
{
	Table *n = extract(name, table(id), s, f);
	return n ? n->id : -1;
}

/* search and sets */
/* whether value v matches operator op with x and y; -1 for an operator that does not apply.
   0 EQUAL, 1 BETWEEN, 2 LESSEQUAL, 3 GREATEREQUAL, 4 NOTEQUAL, 5 WITHIN, 6 LESS, 7 GREATER,
   8 STR_LEFT, 9 STR_MID, 10 STR_RIGHT */
static int match(int type, const char *v, int op, const char *x, const char *y)
{
	int a = cmp(type, v, x), b = cmp(type, v, y), n;
	if (op >= 8 && op <= 10 && type != D5_DT_STRING)
		return -1;
	switch (op) {
	case 0: return !a;
	case 1: return a >= 0 && b <= 0;
	case 2: return a <= 0;
	case 3: return a >= 0;
	case 4: return a != 0;
	case 5: return a > 0 && b < 0;
	case 6: return a < 0;
	case 7: return a > 0;
	case 8: return !strncmp(v, x, strlen(x));
	case 9: return strstr(v, x) != NULL;
	case 10: return (n = strlen(v) - strlen(x)) >= 0 && !strcmp(v + n, x);
	}
	return -1;
}

/* the rows of set s whose filter f, of kind k, matches; a new set */
static int search(int id, int f, int s, int op, int k, const void *x, const void *y)
{
	Table *t = table(id);
	Set *set = getset(t, s);
	Col *c = column(t, f, NULL);
	int n = 0, *rows;
	if (!set || !c || kind(c->type) != k || match(c->type, (char *)zero, op, x, y) < 0)
		return -1;
	rows = malloc((set->n + 1) * sizeof(int));
	for (int i = 0; i < set->n; i++)
		if (match(c->type, val(t, f, set->rows[i], NULL), op, x, y))
			rows[n++] = set->rows[i];
	return addset(t, rows, n);
}

int RD5SearchByFieldIntR1(int id, int f, int s, int op, int x, int y)
{
	return search(id, f, s, op, 'i', &x, &y);
}

int RD5SearchByFieldDblR1(int id, int f, int s, int op, double x, double y)
{
	return search(id, f, s, op, 'd', &x, &y);
}

int RD5SearchByFieldStrR1(int id, int f, int s, int op, const char *x, const char *y)
{
	return search(id, f, s, op, 's', x, y ? y : "");
}

int RD5GetNSet(int id)
{
	return table(id) ? table(id)->nset : -1;
}

int RD5GetSetList(int id, int *ids)
{
	for (int i = 0; i < RD5GetNSet(id); i++)
		ids[i] = table(id)->set[i].id;
	return RD5GetNSet(id);
}

int RD5GetSetSize(int id, int s)
{
	Set *x = getset(table(id), s);
	return x ? x->n : -1;
}

/* the set's size in *size, and up to cap of its row numbers */
int RD5GetSet(int id, int s, int *size, int cap, int *rows)
{
	Set *x = getset(table(id), s);
	if (!x)
		return -1;
	*size = x->n;
	memcpy(rows, x->rows, (cap < x->n ? cap : x->n) * sizeof(int));
	return 0;
}

int RD5GetCurrentSetID(int id)
{
	return table(id) ? table(id)->cur : -1;
}

int RD5ChangeCurrentSetID(int id, int s)
{
	if (!getset(table(id), s))
		return -1;
	return table(id)->cur = s, 0;
}

int RD5DeleteSet(int id, int s)
{
	Table *t = table(id);
	Set *x = getset(t, s);
	if (!x || s == 1)
		return -1;
	free(x->rows);
	memmove(x, x + 1, (t->set + --t->nset - x) * sizeof(Set));
	if (t->cur == s)
		t->cur = 1;
	return 0;
}

int RD5PurgeSubsets(int id)
{
	if (!table(id))
		return -1;
	while (table(id)->nset > 1)
		RD5DeleteSet(id, table(id)->set[1].id);
	return 0;
}

/* 0 AND, 1 OR, 2 SUB of sets a and b: a new set in row-number order */
int RD5SetOpeReal(int id, int op, int a, int b)
{
	Table *t = table(id);
	Set *x = getset(t, a), *y = getset(t, b);
	char *m;
	int n = 0, *rows;
	if (!x || !y || op < 0 || op > 2)
		return -1;
	m = calloc(t->rows + 1, 1);
	rows = malloc((t->rows + 1) * sizeof(int));
	for (int i = 0; i < x->n; i++)
		m[x->rows[i]] |= 1;
	for (int i = 0; i < y->n; i++)
		m[y->rows[i]] |= 2;
	for (int r = 1; r <= t->rows; r++)
		if (op == 0 ? m[r] == 3 : op == 1 ? m[r] : m[r] == 1)
			rows[n++] = r;
	free(m);
	return addset(t, rows, n);
}

int RD5SetNotReal(int id, int s)
{
	return RD5SetOpeReal(id, 2, 1, s);
}

/* sort: a new set of the same rows ordered by filter f, ascending (0) or descending (1) */
int RD5SortByField(int id, int f, int s, int dir)
{
	Table *t = table(id);
	Set *x = getset(t, s);
	int *p, *rows;
	if (!x || !column(t, f, NULL) || dir < 0 || dir > 1)
		return -1;
	p = sortrows(t, x->rows, x->n, &f, 1, dir);
	rows = malloc((x->n + 1) * sizeof(int));
	for (int i = 0; i < x->n; i++)
		rows[i] = x->rows[p[i]];
	free(p);
	return addset(t, rows, x->n);
}

/* value jump */
static int findseq;

static int openfind(int id, int f, int op, int k, const void *x, const void *y)
{
	Table *t = table(id);
	Col *c = column(t, f, NULL);
	size_t nx, ny;
	if (!c || kind(c->type) != k || match(c->type, (char *)zero, op, x, y) < 0)
		return -1;
	nx = k == 's' ? strlen(x) + 1 : c->width;
	ny = k == 's' ? strlen(y) + 1 : c->width;
	if (nx > sizeof t->fx || ny > sizeof t->fy)
		return -1;
	t->ff = f;
	t->fop = op;
	memcpy(t->fx, x, nx);
	memcpy(t->fy, y, ny);
	return t->find = ++findseq;
}

int RD5OpenIntFindReal(int id, int f, int op, int x, int y)
{
	return openfind(id, f, op, 'i', &x, &y);
}

int RD5OpenFloatFindReal(int id, int f, int op, double x, double y)
{
	return openfind(id, f, op, 'd', &x, &y);
}

int RD5OpenStrFindReal(int id, int f, int op, const char *x, const char *y)
{
	return openfind(id, f, op, 's', x, y ? y : "");
}

static int hit(Table *t, int r)
{
	return match(column(t, t->ff, NULL)->type, val(t, t->ff, r, NULL), t->fop, t->fx, t->fy);
}

/* the open value jump's ID (0 when none), its filter, and how many rows of the table match */
int RD5GetFindStatus(int id, int *hits, int *f)
{
	Table *t = table(id);
	if (!t)
		return -1;
	*hits = 0;
	*f = t->ff;
	for (int r = 1; t->find && r <= t->rows; r++)
		*hits += hit(t, r);
	return t->find;
}

/* the next matching position of set s after from (back 0), or before it (back 1): 1 found, 0 none */
int RD5GetNextHitReal(int id, int find, int s, int from, int back, int *f, int *next)
{
	Table *t = table(id);
	Set *x = getset(t, s);
	if (!x || !find || find != t->find || back < 0 || back > 1)
		return -1;
	for (int p = back ? (from - 1 < x->n ? from - 1 : x->n) : from + 1; p > 0 && p <= x->n; p += back ? -1 : 1)
		if (hit(t, x->rows[p - 1])) {
			*f = t->ff;
			*next = p;
			return 1;
		}
	return 0;
}

int RD5CloseFindReal(int id)
{
	if (!table(id))
		return -1;
	return table(id)->find = 0;
}

/* summaries */
static double num(Table *t, int f, int r)
{
	Col *c;
	char *v = val(t, f, r, &c);
	return c->type == D5_DT_INTEGER ? *(int *)v : *(double *)v;
}

/* a new table of one row per distinct combination of the nd dimensions, then a column per measure:
   types 1 COUNT (integer), 2 MAX, 4 MIN, 8 SUM, 16 AVERAGE (double) */
int RD5NonCubeSum(int id, int s, int nd, int *dims, int nm, int *meas, int *types, int *formats)
{
	Table *t = table(id), *n;
	Set *x = getset(t, s);
	int ng, k = 0, *p, *g, *cnt;
	char name[32];
	if (!x || nd < 0 || nm < 0)
		return -1;
	for (int i = 0; i < nd; i++)
		if (!column(t, dims[i], NULL))
			return -1;
	for (int i = 0; i < nm; i++)
		if (!column(t, meas[i], NULL) || types[i] < 1 || types[i] > 16 || types[i] & (types[i] - 1) || (types[i] > 1 && column(t, meas[i], NULL)->type == D5_DT_STRING))
			return -1;
	do
		snprintf(name, sizeof name, "Summary%d", ++k);
	while (used(name));
	g = malloc((x->n + 1) * sizeof(int));
	ng = group(t, x->rows, x->n, dims, nd, &p, g);
	n = newtable(name, D5_TABLEKIND_REAL, ng);
	cnt = calloc(ng + 1, sizeof(int));
	for (int i = 0; i < nd; i++)
		addcol(n, 0, column(t, dims[i], NULL)->name, column(t, dims[i], NULL)->type, column(t, dims[i], NULL)->width);
	for (int i = 0; i < nm; i++)
		addcol(n, 0, column(t, meas[i], NULL)->name, types[i] == 1 ? D5_DT_INTEGER : D5_DT_DOUBLE, 8);
	for (int i = 0; i < x->n; i++) {
		int r = x->rows[p[i]], q = g[i], first = !cnt[q]++;
		for (int d = 0; d < nd && first; d++)
			memcpy(at(&n->col[d], q), val(t, dims[d], r, NULL), n->col[d].size);
		for (int m = 0; m < nm; m++) {
			double y = num(t, meas[m], r), *a = (double *)at(&n->col[nd + m], q);
			if (types[m] == 1)
				++*(int *)a;
			else if (types[m] >= 8 || first || (types[m] == 2 ? y > *a : y < *a))
				*a = types[m] >= 8 ? *a + y : y;
		}
	}
	for (int m = 0; m < nm; m++)
		for (int q = 1; types[m] == 16 && q <= ng; q++)
			*(double *)at(&n->col[nd + m], q) /= cnt[q];
	free(p);
	free(g);
	free(cnt);
	return n->id;
}

/* the distinct values of one filter in the whole table, with their counts in a set */
typedef struct { int table, filter, ng, *rep, *cnt; } Detail;
static Detail *det[64];

int RD5OpenDetailInfo(int id, int s, int f, int *type, int *distinct, int *present)
{
	Table *t = table(id);
	Set *x = getset(t, s);
	Col *c = column(t, f, NULL);
	int h = 0, *p, *g, *grp;
	Detail *d;
	while (h < 64 && det[h])
		h++;
	if (!x || !c || h == 64)
		return -1;
	d = det[h] = calloc(1, sizeof *d);
	g = malloc((t->rows + 1) * sizeof(int));
	grp = malloc((t->rows + 1) * sizeof(int));
	*distinct = d->ng = group(t, t->set[0].rows, t->rows, &f, 1, &p, g);
	d->rep = malloc((d->ng + 1) * sizeof(int));
	d->cnt = calloc(d->ng + 1, sizeof(int));
	for (int i = 0; i < t->rows; i++)
		d->rep[(grp[p[i] + 1] = g[i]) - 1] = p[i] + 1;
	for (int i = 0; i < x->n; i++)
		d->cnt[grp[x->rows[i]] - 1]++;
	*present = 0;
	for (int i = 0; i < d->ng; i++)
		*present += d->cnt[i] > 0;
	*type = c->type;
	d->table = id;
	d->filter = f;
	free(p);
	free(g);
	free(grp);
	return h + 1;
}

static int *dcnt;

static int bycount(int x, int y)
{
	return dcnt[kr[x]] - dcnt[kr[y]];
}

/* the n-th value of detail h (its index), in value or count order, reversed or not, values absent from the set skipped or not */
static int pick(int h, int bycnt, int rev, int skip, int n)
{
	Detail *d = h > 0 && h <= 64 ? det[h - 1] : NULL;
	int m = 0, g = -1, *q, *p;
	if (!d)
		return -1;
	q = malloc((d->ng + 1) * sizeof(int));
	for (int i = 0; i < d->ng; i++)
		if (!skip || d->cnt[i])
			q[m++] = i;
	dcnt = d->cnt;
	kr = q;
	p = order(bycnt ? m : 0, bycount);
	n = rev ? m - n : n - 1;
	if (n >= 0 && n < m)
		g = q[bycnt ? p[n] : n];
	free(q);
	free(p);
	return g;
}

int RD5GetDetailValue(int h, int bycnt, int rev, int skip, int n, int *type, char *value)
{
	int g = pick(h, bycnt, rev, skip, n);
	Col *c;
	char *v = g < 0 ? NULL : val(table(det[h - 1]->table), det[h - 1]->filter, det[h - 1]->rep[g], &c);
	if (!v)
		return -1;
	*type = c->type;
	memcpy(value, v, c->type == D5_DT_STRING ? strlen(v) + 1 : c->width);
	return 0;
}

int RD5GetDetailCount(int h, int bycnt, int rev, int skip, int n, int *count)
{
	int g = pick(h, bycnt, rev, skip, n);
	if (g < 0)
		return -1;
	*count = det[h - 1]->cnt[g];
	return 0;
}

int RD5CloseDetailInfo(int h)
{
	if (h < 1 || h > 64 || !det[h - 1])
		return -1;
	free(det[h - 1]->rep);
	free(det[h - 1]->cnt);
	free(det[h - 1]);
	det[h - 1] = NULL;
	return 0;
}

/* join */
static int same(Table *m, int r, Table *s, int q, int *mk, int *sk, int nk)
{
	Col *c;
	for (int k = 0; k < nk; k++)
		if (cmp(column(m, mk[k], NULL)->type, val(m, mk[k], r, &c), val(s, sk[k], q, &c)))
			return 0;
	return 1;
}

/* a join table of the (master row, slave row) pairs whose keys match, in master order; outer keeps unmatched master rows */
int RD5AddJoinTable(const char *name, int outer, int mt, int ms, int *mk, int st, int ss, int *sk)
{
	Table *m = table(mt), *s = table(st), *j;
	Set *a = getset(m, ms), *b = getset(s, ss);
	int k = 0, n = 0, *pair = NULL;
	for (; k < 32 && mk[k] && sk[k]; k++)
		if (!column(m, mk[k], NULL) || !column(s, sk[k], NULL) || kind(column(m, mk[k], NULL)->type) != kind(column(s, sk[k], NULL)->type))
			return -1;
	if (!a || !b || !k || (k < 32 && (mk[k] || sk[k])) || outer < 0 || outer > 1)
		return -1;
	for (int pass = 0; pass < 2; pass++) { /* counts the pairs, then writes them */
		if (pass) {
			pair = malloc((2 * n + 1) * sizeof(int));
			n = 0;
		}
		for (int i = 0; i < a->n; i++) {
			int hits = 0;
			for (int q = 0; q <= b->n; q++)
				if (q < b->n ? same(m, a->rows[i], s, b->rows[q], mk, sk, k) : outer && !hits) {
					if (pass) {
						pair[2 * n] = a->rows[i];
						pair[2 * n + 1] = q < b->n ? b->rows[q] : 0;
					}
					n++;
					hits++;
				}
		}
	}
	if (!(j = newtable(name, D5_TABLEKIND_JOIN, n))) {
		free(pair);
		return -1;
	}
	j->outer = outer;
	j->nkey = k;
	j->master = mt;
	j->mset = ms;
	j->slave = st;
	j->sset = ss;
	memcpy(j->mkey, mk, k * sizeof(int));
	memcpy(j->skey, sk, k * sizeof(int));
	j->pair = pair;
	return j->id;
}

int RD5GetJoinInfoExR1(int id, int *outer, int *nk, int *mt, int *ms, int *mk, int *st, int *ss, int *sk)
{
	Table *j = table(id);
	if (!j || j->kind != D5_TABLEKIND_JOIN)
		return -1;
	*outer = j->outer;
	*nk = j->nkey;
	*mt = j->master;
	*ms = j->mset;
	*st = j->slave;
	*ss = j->sset;
	memcpy(mk, j->mkey, sizeof j->mkey);
	memcpy(sk, j->skey, sizeof j->skey);
	return 0;
}

/* a real table of the join's set s and filters f, then the master's and the slave's row numbers when asked */
int RD5ConvertJoinToReal(const char *name, int id, int s, int withMaster, int withSlave, int *f, int option)
{
	Table *j = table(id), *n;
	Set *x = getset(j, s);
	if (!x || j->kind != D5_TABLEKIND_JOIN || !(n = extract(name, j, s, f)))
		return -1;
	for (int side = 0; side < 2; side++)
		if (side ? withSlave : withMaster) {
			int c = addcol(n, 0, side ? "SlaveRowNo" : "MasterRowNo", D5_DT_INTEGER, 4);
			for (int i = 0; i < x->n; i++)
				*(int *)at(&n->col[c - 1], i + 1) = j->pair[2 * (x->rows[i] - 1) + side];
		}
	return n->id;
}

/* save and load: a file holds its kind, the D5FileInfo header, then its tables */
typedef struct { char OSType, Endian, ELF, DBCharCode[32]; int Version[4]; } D5FileInfo;
static char dbpath[PATH], dbname[PATH];

static int io(FILE *f, void *p, size_t n, int w)
{
	return !n || (w ? fwrite(p, n, 1, f) : fread(p, n, 1, f)) == 1;
}

/* writes (w) or reads table t, which then gets its root set */
static int tableio(FILE *f, Table *t, int w)
{
	int ok = io(f, t, offsetof(Table, col), w) && t->ncol >= 0 && t->rows >= 0;
	if (!w) {
		if (!ok)
			t->ncol = t->rows = 0;
		t->col = calloc(t->ncol + 1, sizeof(Col));
		t->pair = t->kind == D5_TABLEKIND_JOIN ? calloc(2 * t->rows + 1, sizeof(int)) : NULL;
		root(t, t->rows);
	}
	for (int i = 0; ok && i < t->ncol; i++) {
		Col *c = &t->col[i];
		ok = io(f, c, offsetof(Col, data), w);
		if (!w)
			c->data = calloc(t->rows + 1, ok ? c->size : 1);
		ok = ok && io(f, c->data, (size_t)t->rows * c->size, w);
	}
	return ok && (!t->pair || io(f, t->pair, 2 * sizeof(int) * t->rows, w));
}

/* path/name (with the extension kind when add) opened for writing (w) or reading, past its kind and header h */
static FILE *open5(const char *path, const char *name, const char *kind, int add, int w, D5FileInfo *h)
{
	char file[PATH + 8], k[4];
	FILE *f = fopen(strcat(full(file, path, name), add ? kind : ""), w ? "wb" : "rb");
	TREnvironment e;
	if (w) {
		RD5GetEnvironment(&e);
		*h = (D5FileInfo){ e.OSType, e.Endian, e.ELF };
		strcpy(h->DBCharCode, dbcode);
		memcpy(h->Version, version, sizeof version);
	}
	if (f && io(f, w ? (char *)kind : k, 4, w) && (w || !memcmp(k, kind, 4)) && io(f, h, sizeof *h, w))
		return f;
	if (f)
		fclose(f);
	return NULL;
}

static void remember(const char *path, const char *name)
{
	full(dbpath, path, "");
	snprintf(dbname, sizeof dbname, "%s%s", name, strchr(name, '.') ? "" : ".D5D");
}

int RD5SaveDBAs(const char *path, const char *name)
{
	D5FileInfo h;
	int n = RD5GetNTable();
	FILE *f = *name ? open5(path, name, ".D5D", !strchr(name, '.'), 1, &h) : NULL;
	int ok = f && io(f, &n, sizeof n, 1);
	for (int i = 1; ok && i <= D5_MAX_TABLE_COUNT; i++)
		ok = !tab[i] || tableio(f, tab[i], 1);
	if (!f || fclose(f) || !ok)
		return -1;
	remember(path, name);
	return 0;
}

int RD5SaveDB(void)
{
	return *dbname ? RD5SaveDBAs(dbpath, dbname) : -1;
}

int RD5ClearDB(void)
{
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		RD5DeleteTable(i);
	return 0;
}

/* replaces the workspace by the one saved in path/name */
int RD5LoadDB(const char *path, const char *name)
{
	D5FileInfo h;
	int n = 0, ok;
	FILE *f = open5(path, name, ".D5D", !strchr(name, '.'), 0, &h);
	if (!f || !io(f, &n, sizeof n, 0)) {
		if (f)
			fclose(f);
		return -1;
	}
	RD5ClearDB();
	ok = 1;
	for (int i = 0; ok && i < n; i++) {
		Table *t = calloc(1, sizeof *t);
		ok = tableio(f, t, 0) && table(t->id) == NULL && t->id > 0 && t->id <= D5_MAX_TABLE_COUNT;
		if (ok)
			tab[t->id] = t;
		else
			freetable(t);
	}
	fclose(f);
	if (!ok)
		return -1;
	remember(path, name);
	return 0;
}

int RD5GetPathName(char *path, char *name)
{
	strcpy(path, dbpath);
	strcpy(name, dbname);
	return 0;
}

const char *RD5GetDBPathR1(void)
{
	return dbpath;
}

const char *RD5GetDBNameR1(void)
{
	return dbname;
}

int RD5GetD5DFileInfo(const char *path, const char *name, D5FileInfo *info)
{
	FILE *f = open5(path, name, ".D5D", !strchr(name, '.'), 0, info);
	return f ? fclose(f) : -1;
}

int RD5GetD5TFileInfo(const char *path, const char *name, D5FileInfo *info)
{
	FILE *f = open5(path, name, ".D5T", 1, 0, info);
	return f ? fclose(f) : -1;
}

int RD5SaveRealTable(const char *path, int id)
{
	D5FileInfo h;
	Table *t = real(id);
	FILE *f = t ? open5(path, t->name, ".D5T", 1, 1, &h) : NULL;
	int ok = f && tableio(f, t, 1);
	return f && !fclose(f) && ok ? 0 : -1;
}

/* the real table saved in path/name.D5T, not yet in the workspace */
static Table *readt(const char *path, const char *name)
{
	D5FileInfo h;
	FILE *f = open5(path, name, ".D5T", 1, 0, &h);
	Table *t = calloc(1, sizeof *t);
	int ok = f && tableio(f, t, 0) && t->kind == D5_TABLEKIND_REAL;
	if (f)
		fclose(f);
	if (!ok)
		freetable(t);
	return ok ? t : NULL;
}

int RD5LoadRealTable(const char *path, const char *name)
{
	Table *t = readt(path, name);
	return t && place(t) ? t->id : -1;
}

/* export: a header line of the filters' names, then positions from..to of set s, dates written with sep */
static int export(int id, int s, int *f, int from, int to, int sep, const char *path, const char *name, int delim)
{
	char file[PATH];
	Table *t = table(id);
	Set *x = getset(t, s);
	FILE *out;
	int n = 0;
	while (f[n])
		if (!column(t, f[n++], NULL))
			return -1;
	if (!x || from < 1 || from > to || to > x->n || !(out = fopen(full(file, path, name), "w")))
		return -1;
	for (int p = from - 1; p <= to; p++)
		for (int i = 0; i < n; i++) {
			Col *c = column(t, f[i], NULL);
			char *v = p < from ? c->name : text(c, val(t, f[i], x->rows[p - 1], &c), sep);
			if (delim == ',' && strpbrk(v, ",\"\n")) {
				fputc('"', out);
				for (; *v; v++)
					fprintf(out, *v == '"' ? "\"\"" : "%c", *v);
				fputc('"', out);
			} else
				fputs(v, out);
			fputc(i + 1 < n ? delim : '\n', out);
		}
	return fclose(out) ? -1 : 0;
}

int RD5ExportAsCSV(int id, int s, int *f, int from, int to, int sep, const char *path, const char *name)
{
	return export(id, s, f, from, to, sep, path, name, ',');
}

int RD5ExportAsTAB(int id, int s, int *f, int from, int to, int sep, const char *path, const char *name)
{
	return export(id, s, f, from, to, sep, path, name, '\t');
}

/* dates: days since 1899-12-30, the time of day as the fraction */
/* text to a date: what 1 "Y/M/D", 2 "h:m:s", 3 both; negative when it is no date */
static double parse(const char *s, int what)
{
	int y = 1899, mo = 12, d = 30, h = 0, mi = 0, se = 0, n = 0, k = 0;
	struct tm tm;
	time_t t;
	if (what & 1)
		k = sscanf(s, "%d/%d/%d%n", &y, &mo, &d, &n) == 3 ? n : -1;
	if (k >= 0 && what & 2)
		k = sscanf(s + k, " %d:%d:%d%n", &h, &mi, &se, &n) == 3 ? k + n : -1;
	tm = (struct tm){ .tm_year = y - 1900, .tm_mon = mo - 1, .tm_mday = d, .tm_hour = h, .tm_min = mi, .tm_sec = se };
	t = timegm(&tm);
	if (k < 0 || s[k] || tm.tm_mon != mo - 1 || tm.tm_mday != d || tm.tm_hour != h || tm.tm_min != mi || tm.tm_sec != se)
		return -1;
	return (t + 25569LL * 86400) / 86400.0;
}

double RD5Str2DateR1(const char *s)
{
	return parse(s, 1);
}

double RD5Str2TimeR1(const char *s)
{
	return parse(s, 2);
}

double RD5Str2DateTimeR1(const char *s)
{
	return parse(s, 3);
}

const char *RD5Double2DateStrR1(double v)
{
	return when(v, '/', 1);
}

const char *RD5Double2TimeStrR1(double v)
{
	return when(v, '/', 2);
}

const char *RD5Double2DateTimeStrR1(double v)
{
	return when(v, '/', 3);
}

/* files on the engine's host; relative names are taken from the stand-in's own current directory */
int RD5BrowserGetCurrentDirectory(char *dir)
{
	char d[PATH];
	full(d, "", "");
	strcpy(dir, cwd);
	return 0;
}

int RD5BrowserSetCurrentDirectory(const char *dir)
{
	char d[PATH], *r = realpath(full(d, dir, ""), NULL);
	struct stat s;
	int ok = r && !stat(r, &s) && S_ISDIR(s.st_mode) && strlen(r) < sizeof cwd;
	if (ok)
		strcpy(cwd, r);
	free(r);
	return ok ? 0 : -1;
}

int RD5BrowserMakeDirectory(const char *dir)
{
	char d[PATH];
	return mkdir(full(d, dir, ""), 0777) ? -1 : 0;
}

static int rm(const char *path, const struct stat *s, int flag, struct FTW *f)
{
	return remove(path);
}

int RD5BrowserDelDirectory(const char *dir, int all)
{
	char d[PATH];
	full(d, dir, "");
	return (all ? nftw(d, rm, 16, FTW_DEPTH | FTW_PHYS) : rmdir(d)) ? -1 : 0;
}

int RD5BrowserMove(const char *from, const char *to)
{
	char a[PATH], b[PATH];
	return rename(full(a, from, ""), full(b, to, "")) ? -1 : 0;
}

int RD5BrowserPutFile(const char *name, int n, char *bytes)
{
	char d[PATH];
	FILE *f = fopen(full(d, name, ""), "wb");
	int ok = f && n >= 0 && io(f, bytes, n, 1);
	return f && !fclose(f) && ok ? 0 : -1;
}

long RD5BrowserGetFileSize(const char *name)
{
	char d[PATH];
	struct stat s;
	return stat(full(d, name, ""), &s) ? -1 : s.st_size;
}

/* the file's size, and its first D5_MAX_TEXT_SIZE bytes at most */
int RD5BrowserGetFile(const char *name, int *size, int *got, char *buf)
{
	char d[PATH];
	FILE *f = fopen(full(d, name, ""), "rb");
	if (!f)
		return -1;
	*size = RD5BrowserGetFileSize(name);
	*got = fread(buf, 1, D5_MAX_TEXT_SIZE, f);
	fclose(f);
	return 0;
}

int RD5BrowserDelFile(const char *name)
{
	char d[PATH];
	return unlink(full(d, name, "")) ? -1 : 0;
}

/* shared-memory tables, loaded from table files and kept inside the process */
static Table **shm;
static int nshm, maxshm;

int RD5ShmSetup(int max)
{
	if (max < 1 || maxshm)
		return -1;
	shm = calloc(max, sizeof(Table *));
	maxshm = max;
	return 0;
}

static int shmfind(const char *name)
{
	for (int i = 0; i < nshm; i++)
		if (!strcmp(shm[i]->name, name))
			return i;
	return -1;
}

int RD5ShmLoad(const char *path, const char *name)
{
	Table *t;
	if (nshm == maxshm || shmfind(name) >= 0 || !(t = readt(path, name)))
		return -1;
	shm[nshm++] = t;
	return 0;
}

int RD5GetSharedMemoryTableList(char *names, int *count)
{
	for (int i = 0; i < nshm; i++)
		strcpy(names + i * D5_MAX_NAME_LENGTH, shm[i]->name);
	*count = nshm;
	return 0;
}

/* a copy of the loaded table in the workspace; its ID */
int RD5ShmAttach(const char *name, int wait)
{
	int i = shmfind(name), *f;
	Table *t;
	if (i < 0)
		return -1;
	f = all(shm[i]);
	t = extract(name, shm[i], 1, f);
	free(f);
	if (!t)
		return -1;
	t->shm = 1;
	return t->id;
}

int RD5IsSharedMemoryTable(int id)
{
	return table(id) ? table(id)->shm : -1;
}

int RD5DetachAll(void)
{
	int n = 0;
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		if (tab[i] && tab[i]->shm)
			n += !RD5DeleteTable(i);
	return n;
}

int RD5ShmRelease(const char *name)
{
	int i = shmfind(name);
	if (i < 0)
		return -1;
	freetable(shm[i]);
	shm[i] = shm[--nshm];
	return 0;
}

int RD5ShmReleaseAll(void)
{
	int n = nshm;
	while (nshm)
		RD5ShmRelease(shm[0]->name);
	return n;
}

int RD5ShmShutdown(void)
{
	if (nshm)
		return -1;
	free(shm);
	shm = NULL;
	maxshm = 0;
	return 0;
}

/* engine server: the stand-in is a local engine; the identity it is given is only recorded */
static char identity[D5_MAX_NAME_LENGTH];

int RD5Connect2LFMServer(int option, const char *id)
{
	snprintf(identity, sizeof identity, "%s", id);
	return 0;
}

const char *RD5GetNamingServiceIdentity(void)
{
	return identity;
}

int RD5GetServerIPAddress(char *address)
{
	strcpy(address, "127.0.0.1");
	return 0;
}

int RD5DisconnectFromLFMServer(void)
{
	*identity = 0;
	return 0;
}
