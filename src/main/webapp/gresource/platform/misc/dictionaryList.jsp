<%@ include file="/gresource/platform/common/head.jsp" %>
<p>分类：<span id="types"></span></p><p id="ops"></p>
<table id="items"></table>
<p>选中项移到 <select id="tg"></select> <select id="mt"><option value="prev">之前</option><option value="next">之后</option><option value="inner">之下</option></select> <button onclick="mv()">移动</button> <button onclick="fetch('refeshEnum').then(function(){alert('已刷新')})">刷新缓存</button></p>
<script>
var A=<g:access alias="dictionaryAdd"/>,D=<g:access alias="dictionaryDel"/>,T;
function a(h,t){return ' <a href="'+h+'">'+t+'</a>'}
function j(u,f){fetch(u).then(function(r){return r.json()}).then(f)}
j('../globalType/getByCatKey?catKey=DIC',function(l){types.innerHTML=l.map(function(t,i){return i?a('javascript:show('+t.typeId+')',gEsc(t.typeName)):A?a('../globalType/edit?typeId=0&isRoot=1&parentId='+t.typeId,'添加分类'):''}).join(' ')});
function show(id){T=id;ops.innerHTML=a('../globalType/edit?typeId='+id,'编辑分类')+(A?a('../globalType/edit?typeId=0&parentId='+id,'添加子分类'):'')+(D?a('javascript:delType()','删除分类'):'');
j('getByTypeId?typeId='+id,function(l){var h='',o='';(function tr(p,lv){l.forEach(function(d){if(d.parentId!=p)return;
h+='<tr><td>'+(lv?'<input type="radio" name="dg" value="'+d.dicId+'">':'')+'</td><td>'+'　'.repeat(lv)+gEsc(d.itemName)+'</td><td>'+gEsc(d.itemKey)+'</td><td>'+(A?a('edit?isAdd=1&isRoot='+(lv?0:1)+'&dicId='+d.dicId,'添加子项'):'')+(lv?a('edit?dicId='+d.dicId,'编辑')+(D?a('javascript:del('+d.dicId+')','删除'):''):'')+'</td></tr>';
if(lv)o+='<option value="'+d.dicId+'">'+gEsc(d.itemName)+'</option>';tr(d.dicId,lv+1)})})(0,0);items.innerHTML=h;tg.innerHTML=o})}
function t(u){fetch(u).then(function(r){return r.text()}).then(function(s){alert(s);show(T)})}
function del(id){if(confirm('删除字典及其子项?'))t('del?dicId='+id)}
function delType(){if(confirm('删除分类及其字典?'))fetch('../globalType/del?typeId='+T).then(function(){location.reload()})}
function mv(){var d=document.querySelector('[name=dg]:checked');if(d)t('move?dragId='+d.value+'&targetId='+tg.value+'&moveType='+mt.value)}
</script>
</body></html>
